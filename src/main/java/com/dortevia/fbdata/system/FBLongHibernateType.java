/*
 * Maps a Long entity property to a BIGINT column, with zero and null both stored as SQL NULL. The
 * read and write paths are asymmetric: nullSafeSet turns 0 into NULL, and nullSafeGet turns NULL
 * back into 0. Values are treated as immutable, so the copy, cache and merge methods hand back the
 * same instance.
 */
package com.dortevia.fbdata.system;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Objects;

import org.hibernate.engine.spi.SharedSessionContractImplementor;
import org.hibernate.usertype.UserType;

public class FBLongHibernateType implements UserType<Long> {

    public int getSqlType() {
        return Types.BIGINT;
    }

    public Class<Long> returnedClass() {
        return Long.class;
    }

    public boolean equals(Long x, Long y) {
        if (x == null && y == null)
            return true;
        if (x == null)
            return false;
        if (y == null)
            return false;
        // Compares the primitive values, because two boxed Longs with the same value can be
        // distinct objects.
        return x.longValue() == y.longValue();
    }

    public int hashCode(Long x) {
        return Objects.hashCode(x);
    }

    @Override
    public Long nullSafeGet(ResultSet resultSet, int position, SharedSessionContractImplementor sessionImplementor, Object owner) throws SQLException {
        // JDBC getLong returns 0 for SQL NULL, so this never returns null; a NULL column reads as
        // 0L.
        return resultSet.getLong(position);
    }

    @Override
    public void nullSafeSet(PreparedStatement preparedStatement, Long value, int index, SharedSessionContractImplementor sessionImplementor) throws SQLException {
        // Zero is treated like null, so 0L is written as NULL and reads back as 0L through
        // nullSafeGet.
        if (value == null || value.equals(0L)) {
            preparedStatement.setNull(index, Types.BIGINT);
        } else
            preparedStatement.setLong(index, value);
    }

    public Long deepCopy(Long value) {
        if (value == null)
            return null;

        return value;
    }

    public boolean isMutable() {
        return false;
    }

    public Serializable disassemble(Long value) {
        return value;
    }

    public Long assemble(Serializable cached, Object owner) {
        return (Long) cached;
    }

    public Long replace(Long original, Long target, Object owner) {
        return original;
    }
}
