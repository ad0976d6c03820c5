package com.dortevia.fbdata.system;

import com.dortevia.sdk.constants.FbHibernateConst;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Objects;

import org.hibernate.engine.spi.SharedSessionContractImplementor;
import org.hibernate.usertype.UserType;

/**
 * General Class used to manage generic enum <--> DB type conversion
 * <p>
 * Create a specific class
 *
 * <pre>
 *  public class AccessAreaHibernateType extends EnumHibernateType {
 *       public AccessAreaHibernateType() {super(AccessAreaConst.class);}
 *   }
 * </pre>
 * <p>
 * Add an annotation to the target entity (containing the Enum const with the specific HibernateType class)
 *
 * <pre>
 * {@code @Basic(optional = false)}
 * {@code @Column(name = "access_area", columnDefinition = "ENUM('SALES','PO','QC', ...)")
 *  @Type(value = AccessAreaHibernateType.class)
 *  private AccessAreaConst accessArea;
 * </pre>
 *
 * @see AccessLevelHibernateType
 */
@SuppressWarnings({"serial", "rawtypes"})
public abstract class EnumHibernateType implements UserType<Enum<?>>, Serializable {

    private FbHibernateConst firstEnumItem;

    // enumClass must be an enum with at least one constant, and its constants must implement
    // FbHibernateConst. The first constant is kept only to look up constants by name on read.
    public EnumHibernateType(Class enumClass) {
        Object firstEnumItem = enumClass.getEnumConstants()[0];
        if (firstEnumItem instanceof FbHibernateConst) {
            this.firstEnumItem = (FbHibernateConst) firstEnumItem;
        } else
            throw new IllegalStateException("The class " + enumClass + " MUST implement FbHibernateConst interface");
    }

    public int getSqlType() {
        return Types.VARCHAR;
    }

    public Class<Enum<?>> returnedClass() {
        return (Class<Enum<?>>) (Class<?>) firstEnumItem.getClass();
    }

    // Two nulls are equal through the identity check, but a null and a non-null value never are.
    public boolean equals(Enum<?> x, Enum<?> y) {
        if (x == y)
            // shortcut, and a necessity for mutable types
            // the cached and assembled versions will be identical
            return true;
        boolean eitherValueIsNull = x == null || y == null;
        return !eitherValueIsNull && x.equals(y);
    }

    public int hashCode(Enum<?> x) {
        return Objects.hashCode(x);
    }

    @Override
    public Enum<?> nullSafeGet(ResultSet resultSet, int position, SharedSessionContractImplementor sessionImplementor, Object owner)
            throws SQLException {
        String columnValue = resultSet.getString(position);
        // The constant is looked up by the stored name, so getConstFromName must accept what
        // getName writes in nullSafeSet. SQL NULL reads as null.
        return !resultSet.wasNull() && columnValue != null ? (Enum<?>) firstEnumItem.getConstFromName(columnValue) : null;
    }

    @Override
    public void nullSafeSet(PreparedStatement preparedStatement, Enum<?> value, int index, SharedSessionContractImplementor sharedSessionContractImplementor) throws SQLException {
        if (value == null) {
            preparedStatement.setNull(index, Types.VARCHAR);
        } else
            preparedStatement.setString(index, ((FbHibernateConst) value).getName());
    }

    // Enum constants are immutable singletons, so copying and replace hand back the same instance.
    public Enum<?> deepCopy(Enum<?> value) {
        if (value == null)
            return null;

        if (!(value instanceof FbHibernateConst))
            throw new UnsupportedOperationException("can't convert " + value.getClass());
        return value;
    }

    public boolean isMutable() {
        return false;
    }

    // Only FbHibernateConst constants go into the cache, and anything else is rejected rather than
    // stored.
    public Serializable disassemble(Enum<?> value) {
        if (!(value instanceof FbHibernateConst))
            throw new UnsupportedOperationException("can't convert " + value.getClass());
        return value;
    }

    public Enum<?> assemble(Serializable cached, Object owner) {
        if (!(cached instanceof FbHibernateConst))
            throw new UnsupportedOperationException("can't convert " + cached.getClass());
        return (Enum<?>) cached;
    }

    @Override
    public Enum<?> replace(Enum<?> original, Enum<?> target, Object owner) {
        return original;
    }
}
