/*
 * Supplies the EntityManagerFactory bean that the scanned session service needs. It is built from
 * a plain Hibernate Configuration with Item mapped, the two JSON converters registered, and an
 * in-memory H2 database whose schema is created at startup and dropped when the factory closes.
 */
package com.dortevia.example;

import com.dortevia.fbdata.system.JsonCustomFieldsConverter;
import com.dortevia.fbdata.system.SimpleMapJsonConverter;

import jakarta.persistence.EntityManagerFactory;

import org.hibernate.cfg.AvailableSettings;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;

/**
 * What a calling application hands the library: an EntityManagerFactory (Hibernate on in-memory
 * H2) beside the scanned FishbowlHibernateSessionFactory service.
 */
@Configuration
@ComponentScan("com.dortevia.hibernate")
public class ExampleConfig {

    @Bean
    public EntityManagerFactory entityManagerFactory() {
        // Returns a Hibernate SessionFactory, which is also a JPA EntityManagerFactory.
        return new org.hibernate.cfg.Configuration()
                .addAnnotatedClass(Item.class)
                .addAttributeConverter(JsonCustomFieldsConverter.class)
                .addAttributeConverter(SimpleMapJsonConverter.class)
                .setProperty(AvailableSettings.JAKARTA_JDBC_URL, "jdbc:h2:mem:example")
                .setProperty(AvailableSettings.HBM2DDL_AUTO, "create-drop")
                .buildSessionFactory();
    }
}
