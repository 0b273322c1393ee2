// Stand-in for LitePal's org.litepal.LitePal (not served): the calls the app makes, stored in SQLite.
// Tables come from the model classes in assets/litepal.xml (one column per field); values go in as SQL parameters.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Xml;

import org.litepal.crud.LitePalSupport;
import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class LitePal {
    private static SQLiteOpenHelper helper;

    public static void initialize(Context context) {
        String name = "litepal.db";
        int version = 1;
        List<String> classes = new ArrayList<>();
        try (InputStream in = context.getAssets().open("litepal.xml")) {
            XmlPullParser p = Xml.newPullParser();
            p.setInput(in, "UTF-8");
            for (int e = p.getEventType(); e != XmlPullParser.END_DOCUMENT; e = p.next()) {
                if (e != XmlPullParser.START_TAG) continue;
                // Only dbname, version and mapping are read here. Other litepal.xml settings, such
                // as cases or storage, have no effect in this stub, while LitePal honours them.
                if ("dbname".equals(p.getName())) name = p.getAttributeValue(null, "value") + ".db";
                else if ("version".equals(p.getName())) version = Integer.parseInt(p.getAttributeValue(null, "value"));
                else if ("mapping".equals(p.getName())) classes.add(p.getAttributeValue(null, "class"));
            }
        } catch (Exception e) {
            throw new RuntimeException("litepal.xml", e);
        }
        helper = new SQLiteOpenHelper(context.getApplicationContext(), name, null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                createTables(db, classes);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // An upgrade here only adds missing tables and columns. LitePal also drops columns
                // whose fields were removed and tables whose classes left the mapping list.
                createTables(db, classes);
            }
        };
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return new FluentQuery(new String[0]).find(modelClass);
    }

    public static boolean save(LitePalSupport model) {
        ContentValues values = values(model);
        SQLiteDatabase db = helper.getWritableDatabase();
        String table = table(model.getClass());
        if (model.getBaseObjId() > 0) {
            return db.update(table, values, "id = ?", new String[]{String.valueOf(model.getBaseObjId())}) > 0;
        }
        long id = db.insert(table, null, values);
        if (id == -1) return false;
        setId(model, id);
        return true;
    }

    public static void saveAll(Collection<? extends LitePalSupport> models) {
        SQLiteDatabase db = helper.getWritableDatabase();
        db.beginTransaction();
        try {
            for (LitePalSupport m : models) save(m);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return helper.getWritableDatabase().delete(table(modelClass), clause(conditions), args(conditions));
    }

    public static int updateAll(Class<?> modelClass, ContentValues values, String... conditions) {
        return helper.getWritableDatabase().update(table(modelClass), values, clause(conditions), args(conditions));
    }

    public static class FluentQuery {
        private final String[] conditions;

        FluentQuery(String[] conditions) {
            this.conditions = conditions;
        }

        public <T> List<T> find(Class<T> modelClass) {
            List<T> list = new ArrayList<>();
            try (Cursor c = helper.getReadableDatabase().query(table(modelClass), null, clause(conditions), args(conditions), null, null, null)) {
                while (c.moveToNext()) {
                    java.lang.reflect.Constructor<T> ctor = modelClass.getDeclaredConstructor();
                    ctor.setAccessible(true);
                    T model = ctor.newInstance();
                    for (Field f : fields(modelClass)) {
                        int i = c.getColumnIndex(f.getName());
                        if (i >= 0 && !c.isNull(i)) f.set(model, read(c, i, f.getType()));
                    }
                    if (model instanceof LitePalSupport) setId((LitePalSupport) model, c.getLong(c.getColumnIndex("id")));
                    list.add(model);
                }
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
            return list;
        }
    }

    private static void createTables(SQLiteDatabase db, List<String> classes) {
        for (String name : classes) {
            try {
                Class<?> cls = Class.forName(name);
                String table = table(cls);
                db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT)");
                List<String> existing = new ArrayList<>();
                try (Cursor c = db.rawQuery("PRAGMA table_info(" + table + ")", null)) {
                    while (c.moveToNext()) existing.add(c.getString(c.getColumnIndex("name")).toLowerCase());
                }
                for (Field f : fields(cls)) {
                    if (!existing.contains(f.getName().toLowerCase()))
                        db.execSQL("ALTER TABLE " + table + " ADD COLUMN " + f.getName() + " " + sqlType(f.getType()));
                }
            } catch (ClassNotFoundException e) {
                throw new RuntimeException(e);
            }
        }
    }

    private static String table(Class<?> cls) {
        return cls.getSimpleName().toLowerCase();
    }

    private static String clause(String[] conditions) {
        return conditions.length == 0 ? null : conditions[0];
    }

    private static String[] args(String[] conditions) {
        return conditions.length <= 1 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    private static List<Field> fields(Class<?> cls) {
        List<Field> list = new ArrayList<>();
        for (Class<?> k = cls; k != null && k != LitePalSupport.class && k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                int m = f.getModifiers();
                // Fields whose type sqlType does not map, such as another model or a List, get no
                // column and are neither saved nor loaded in this stub. LitePal maps such fields
                // as associations or as extra tables.
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.getName().equalsIgnoreCase("id") || sqlType(f.getType()) == null) continue;
                f.setAccessible(true);
                list.add(f);
            }
        }
        return list;
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class) return "TEXT";
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == short.class || t == Short.class
                || t == boolean.class || t == Boolean.class || t == java.util.Date.class) return "INTEGER";
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) return "REAL";
        if (t == byte[].class) return "BLOB";
        return null;
    }

    private static Object read(Cursor c, int i, Class<?> t) {
        if (t == String.class) return c.getString(i);
        if (t == int.class || t == Integer.class) return c.getInt(i);
        if (t == long.class || t == Long.class) return c.getLong(i);
        if (t == short.class || t == Short.class) return c.getShort(i);
        if (t == boolean.class || t == Boolean.class) return c.getInt(i) != 0;
        if (t == float.class || t == Float.class) return c.getFloat(i);
        if (t == double.class || t == Double.class) return c.getDouble(i);
        if (t == java.util.Date.class) return new java.util.Date(c.getLong(i));
        return c.getBlob(i);
    }

    private static ContentValues values(Object model) {
        ContentValues v = new ContentValues();
        try {
            for (Field f : fields(model.getClass())) {
                Object o = f.get(model);
                if (o == null) v.putNull(f.getName());
                else if (o instanceof Boolean) v.put(f.getName(), (Boolean) o ? 1 : 0);
                else if (o instanceof java.util.Date) v.put(f.getName(), ((java.util.Date) o).getTime());
                else if (o instanceof byte[]) v.put(f.getName(), (byte[]) o);
                else v.put(f.getName(), o.toString());
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        return v;
    }

    private static void setId(LitePalSupport model, long id) {
        try {
            Field base = LitePalSupport.class.getDeclaredField("baseObjId");
            base.setAccessible(true);
            base.setLong(model, id);
            for (Class<?> k = model.getClass(); k != LitePalSupport.class; k = k.getSuperclass()) {
                for (Field f : k.getDeclaredFields()) {
                    if (!f.getName().equalsIgnoreCase("id") || Modifier.isStatic(f.getModifiers())) continue;
                    f.setAccessible(true);
                    if (f.getType() == long.class || f.getType() == Long.class) f.set(model, id);
                    else if (f.getType() == int.class || f.getType() == Integer.class) f.set(model, (int) id);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
