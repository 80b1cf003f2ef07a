/*
 * Maps HaveReadBean to six SQLite columns: bindValues writes fields by parameter position,
 * readEntity reads them back by cursor offset, and the course id serves as the key for lookups,
 * updates and replaces. Column order in Properties, createTable, the binds and the reads must stay
 * in step.
 */
package com.weltevia.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.weltevia.bean.HaveReadBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "HAVE_READ_BEAN", in the form greenDAO's generator gives it. The course id is the
 * primary key, so insertOrReplace keeps one row per course.
 */
public class HaveReadBeanDao extends AbstractDao<HaveReadBean, String> {

    public static final String TABLENAME = "HAVE_READ_BEAN";

    /**
     * Properties of entity HaveReadBean. Can be used for QueryBuilder and for referencing column
     * names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal; the bind parameter index is ordinal + 1 and
         * the cursor index is offset + ordinal.
         */
        public final static Property CourseId = new Property(0, String.class, "courseId", true, "COURSE_ID");
        public final static Property Id = new Property(1, String.class, "id", false, "ID");
        public final static Property CourseLanguage = new Property(2, int.class, "courseLanguage", false, "COURSE_LANGUAGE");
        public final static Property LastPlay = new Property(3, String.class, "lastPlay", false, "LAST_PLAY");
        public final static Property LaseTime = new Property(4, Long.class, "laseTime", false, "LASE_TIME");
        public final static Property CreatTime = new Property(5, Long.class, "creatTime", false, "CREAT_TIME");
    }

    public HaveReadBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // COURSE_LANGUAGE is NOT NULL because the field is a primitive int; the other non-key
        // columns allow NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"HAVE_READ_BEAN\" (" +
                "\"COURSE_ID\" TEXT PRIMARY KEY NOT NULL ," +
                "\"ID\" TEXT," +
                "\"COURSE_LANGUAGE\" INTEGER NOT NULL ," +
                "\"LAST_PLAY\" TEXT," +
                "\"LASE_TIME\" INTEGER," +
                "\"CREAT_TIME\" INTEGER);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        // Used by DevOpenHelper on upgrade, which drops the table and then recreates it.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HAVE_READ_BEAN\"");
    }

    /**
     * Both overloads write the same values; greenDAO picks one by statement type.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, HaveReadBean entity) {
        // Clearing first matters because statements are reused: a field that is null now must not
        // keep the previous entity's value.
        stmt.clearBindings();
        String courseId = entity.getCourseId();
        // A null course id stays unbound, so it is NULL, which the NOT NULL key rejects, and the
        // insert fails.
        if (courseId != null) {
            stmt.bindString(1, courseId);
        }
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
        // Always bound, because an int has no null case.
        stmt.bindLong(3, entity.getCourseLanguage());
        String lastPlay = entity.getLastPlay();
        if (lastPlay != null) {
            stmt.bindString(4, lastPlay);
        }
        Long laseTime = entity.getLaseTime();
        if (laseTime != null) {
            stmt.bindLong(5, laseTime);
        }
        Long creatTime = entity.getCreatTime();
        if (creatTime != null) {
            stmt.bindLong(6, creatTime);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload line for line; change both together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HaveReadBean entity) {
        stmt.clearBindings();
        String courseId = entity.getCourseId();
        if (courseId != null) {
            stmt.bindString(1, courseId);
        }
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
        stmt.bindLong(3, entity.getCourseLanguage());
        String lastPlay = entity.getLastPlay();
        if (lastPlay != null) {
            stmt.bindString(4, lastPlay);
        }
        Long laseTime = entity.getLaseTime();
        if (laseTime != null) {
            stmt.bindLong(5, laseTime);
        }
        Long creatTime = entity.getCreatTime();
        if (creatTime != null) {
            stmt.bindLong(6, creatTime);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key sits in the row's first column, offset + 0.
        return cursor.isNull(offset) ? null : cursor.getString(offset);
    }

    @Override
    public HaveReadBean readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, for example 0 for a plain
        // query; Long columns come back as null, not 0, when NULL.
        return new HaveReadBean(
                cursor.isNull(offset) ? null : cursor.getString(offset),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.getInt(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4),
                cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
    }

    @Override
    public void readEntity(Cursor cursor, HaveReadBean entity, int offset) {
        // Refreshes an existing object in place; the key column at offset is skipped because the
        // object already carries it.
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCourseLanguage(cursor.getInt(offset + 2));
        entity.setLastPlay(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLaseTime(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setCreatTime(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
    }

    /**
     * Returns the course id whatever rowId SQLite assigned, since the key is text, not the row id.
     */
    @Override
    protected final String updateKeyAfterInsert(HaveReadBean entity, long rowId) {
        return entity.getCourseId();
    }

    @Override
    public String getKey(HaveReadBean entity) {
        // A null entity yields a null key instead of throwing.
        return entity != null ? entity.getCourseId() : null;
    }

    @Override
    public boolean hasKey(HaveReadBean entity) {
        // An entity without a course id counts as having no key, so save inserts it rather than
        // updating.
        return entity.getCourseId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets greenDAO refresh and update loaded entities through the setters above.
        return true;
    }
}
