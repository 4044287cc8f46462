/*
 * Declares an entity-based persistence contract: each operation takes an entity object to choose
 * the stored type, with optional row ids, ContentValues or string parameters to narrow what is
 * changed or returned.
 */
package com.pridedor.sdmoney.common.database;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.Collection;

public interface DatabaseService {

    boolean save(Object entity);

    boolean saveFast(Object entity);

    void save(Collection<?> entities);

    int delete(Object entity);

    int delete(Object entity, String... params);

    int deleteAll(Object entity);

    int deleteAll(Object entity, String... params);

    int update(Object entity, int rowId);

    int update(Object entity, ContentValues values, int rowId);

    int updateAll(Object entity);

    int updateAll(Object entity, ContentValues values);

    int updateAll(Object entity, String... params);

    int updateAll(Object entity, ContentValues values, String... params);

    Object findFirst(Object entity);

    Object findLast(Object entity);

    Object find(Object entity, int rowId);

    /**
     * Unlike the other finders this one takes no entity and returns a raw Cursor, which the caller
     * has to close.
     */
    Cursor findAll(String... params);

    Collection findAll(Object entity);

    Collection findAll(Object entity, String... params);
}
