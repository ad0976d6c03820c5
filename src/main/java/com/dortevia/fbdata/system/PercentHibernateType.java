/*
 * Maps a Percent property to a NUMERIC column through its BigDecimal value, with SQL NULL and a
 * null Percent standing for each other. Percent is declared immutable, so deepCopy, disassemble,
 * assemble and replace pass the same instance through unchanged.
 */
package com.dortevia.fbdata.system;

import com.evnt.util.Percent;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Objects;

import org.hibernate.engine.spi.SharedSessionContractImplementor;
import org.hibernate.usertype.UserType;

public class PercentHibernateType implements UserType<Percent> {

    @Override
    public int getSqlType() {
        return Types.NUMERIC;
    }

    @Override
    public Class<Percent> returnedClass() {
        return Percent.class;
    }

    @Override
    public boolean equals(Percent x, Percent y) {
        // The identity check also covers the case where both values are null.
        if (x == y) return true;
        // Only one side is null here, so the values cannot be equal.
        if (x == null || y == null) return false;
        return x.equals(y);
    }

    @Override
    public int hashCode(Percent x) {
        return Objects.hashCode(x);
    }

    @Override
    public Percent nullSafeGet(ResultSet rs, int position, SharedSessionContractImplementor session, Object owner) throws SQLException {
        // getBigDecimal returns null for SQL NULL, so a NULL column stays a null Percent instead
        // of becoming zero.
        BigDecimal value = rs.getBigDecimal(position);
        return value == null ? null : new Percent(value);
    }

    @Override
    public void nullSafeSet(PreparedStatement st, Percent value, int index, SharedSessionContractImplementor session) throws SQLException {
        // A null Percent is written as a typed NUMERIC NULL. Otherwise the value goes in as its
        // BigDecimal.
        if (value == null)
            st.setNull(index, Types.NUMERIC);
        else
            st.setBigDecimal(index, value.bigDecimalValue());
    }

    @Override
    public Percent deepCopy(Percent value) {
        // Returning the same instance relies on Percent never changing in place, as isMutable
        // declares.
        return value;
    }

    @Override
    public boolean isMutable() {
        return false;
    }

    @Override
    public Serializable disassemble(Percent value) {
        return value;
    }

    @Override
    public Percent assemble(Serializable cached, Object owner) {
        return (Percent) cached;
    }

    @Override
    public Percent replace(Percent original, Percent target, Object owner) {
        // Because values are immutable, a merge can use the original instance directly instead of
        // copying it into the target.
        return original;
    }
}
