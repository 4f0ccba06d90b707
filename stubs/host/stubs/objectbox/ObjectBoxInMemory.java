/*
 * ObjectBox stand-in (not the real ObjectBox core): Robolectric shadows of the native calls that
 * objectbox-java makes, keeping every object in memory. ObjectBox's native core loads on x86-64 Linux only;
 * this lets the app's store (BoxStore, Box, the generated Cursor and *_ classes, queries, relations) run on
 * any machine under Robolectric. Registered in src/test/resources/robolectric.properties.
 */
package stubs.objectbox;

import io.objectbox.BoxStore;
import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.Transaction;
import io.objectbox.internal.NativeLibraryLoader;
import io.objectbox.query.Query;
import io.objectbox.query.QueryBuilder;
import io.objectbox.relation.ToOne;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * Keeps every store, cursor, query and transaction in static maps keyed by handles that all come
 * from one counter, where the native core keeps objects in database files. Nothing reaches disk,
 * so data lasts only as long as this class stays loaded. A cursor's put writes straight into the
 * shared table, so transactions give no isolation, and aborting one does not take back what it
 * wrote.
 */
public final class ObjectBoxInMemory {
    private static final AtomicLong HANDLES = new AtomicLong(1);
    /** store handle -> entity name -> id -> property id -> value */
    private static final Map<Long, Map<String, TreeMap<Long, Map<Integer, Object>>>> STORES = new HashMap<>();
    private static final Map<Long, Long> TX_STORE = new HashMap<>();
    private static final Map<Long, CursorInfo> CURSORS = new HashMap<>();
    private static final Map<Long, QueryInfo> QUERIES = new HashMap<>();
    private static final java.util.Set<Long> RECYCLED = new java.util.HashSet<>();
    private static final java.util.Set<Long> READ_TX = new java.util.HashSet<>();
    private static final Map<Long, java.util.Iterator<Object>> POSITIONS = new HashMap<>();

    private ObjectBoxInMemory() {
    }

    static final class CursorInfo {
        long store;
        String entity;
        EntityInfo<?> info;
        BoxStore boxStore;
        Map<Integer, Object> pending = new HashMap<>();

        TreeMap<Long, Map<Integer, Object>> table() {
            return STORES.get(store).computeIfAbsent(entity, k -> new TreeMap<>());
        }
    }

    static final class QueryInfo {
        String entity;
        List<Predicate<Map<Integer, Object>>> conditions = new ArrayList<>();
        Comparator<Map.Entry<Long, Map<Integer, Object>>> order;
    }

    private static synchronized long newStore() {
        long handle = HANDLES.getAndIncrement();
        STORES.put(handle, new HashMap<>());
        return handle;
    }

    // ---- reading and writing objects -------------------------------------------------------------

    private static synchronized long collect(long cursor, long key, int flags, Object... idValuePairs) {
        CursorInfo c = CURSORS.get(cursor);
        if ((flags & 1) != 0) c.pending = new HashMap<>();
        for (int i = 0; i < idValuePairs.length; i += 2) {
            int propertyId = (Integer) idValuePairs[i];
            if (propertyId != 0) c.pending.put(propertyId, idValuePairs[i + 1]);
        }
        if ((flags & 2) == 0) return key;
        TreeMap<Long, Map<Integer, Object>> table = c.table();
        // A new id is one past the highest id in the table, or 1 when the table is empty. After
        // objects 1 to 5 are stored and 5 is deleted, the next put gets 5 again. The native core
        // takes ids from a sequence and does not hand out a deleted id again.
        long id = key != 0 ? key : (table.isEmpty() ? 1 : table.lastKey() + 1);
        Map<Integer, Object> row = new HashMap<>(c.pending);
        row.put(idProperty(c.info).id, id);
        table.put(id, row);
        c.pending = new HashMap<>();
        return id;
    }

    private static Property<?> idProperty(EntityInfo<?> info) {
        for (Property<?> p : info.getAllProperties()) if (p.isId) return p;
        return info.getIdProperty();
    }

    private static Object build(CursorInfo c, Map<Integer, Object> row) {
        try {
            Class<?> type = c.info.getEntityClass();
            Property<?>[] properties = c.info.getAllProperties();
            Object entity = null;
            for (java.lang.reflect.Constructor<?> constructor : type.getDeclaredConstructors()) {
                // like ObjectBox: an all-properties constructor if the entity has one, else the no-arg one
                Class<?>[] params = constructor.getParameterTypes();
                if (params.length != properties.length) continue;
                Object[] args = new Object[params.length];
                for (int i = 0; i < params.length; i++) {
                    args[i] = convert(row.get(properties[i].id), params[i]);
                    if (args[i] == null && params[i].isPrimitive()) args[i] = convert(0, params[i]);
                }
                constructor.setAccessible(true);
                entity = constructor.newInstance(args);
                break;
            }
            if (entity == null) {
                java.lang.reflect.Constructor<?> constructor = type.getDeclaredConstructor();
                constructor.setAccessible(true);
                entity = constructor.newInstance();
            }
            for (Property<?> p : c.info.getAllProperties()) {
                Object value = row.get(p.id);
                Field f = field(type, p.name);
                if (f != null) {
                    if (value != null || !f.getType().isPrimitive()) f.set(entity, convert(value, f.getType()));
                } else {
                    ToOne<?> toOne = toOneFor(entity, p);
                    if (toOne != null && value != null) toOne.setTargetId(((Number) value).longValue());
                }
            }
            Field boxStore = field(type, "__boxStore");
            if (boxStore != null) boxStore.set(entity, c.boxStore);
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Can't build " + c.entity, e);
        }
    }

    private static ToOne<?> toOneFor(Object entity, Property<?> property) throws IllegalAccessException {
        for (Class<?> k = entity.getClass(); k != null; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                if (!ToOne.class.isAssignableFrom(f.getType())) continue;
                f.setAccessible(true);
                ToOne<?> toOne = (ToOne<?>) f.get(entity);
                Field relationInfo = field(ToOne.class, "relationInfo");
                io.objectbox.relation.RelationInfo<?, ?> info = (io.objectbox.relation.RelationInfo<?, ?>) relationInfo.get(toOne);
                if (info.targetIdProperty != null && info.targetIdProperty.id == property.id) return toOne;
            }
        }
        return null;
    }

    private static Field field(Class<?> type, String name) {
        for (Class<?> k = type; k != null; k = k.getSuperclass()) {
            try {
                Field f = k.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException ignored) {
            }
        }
        return null;
    }

    private static Object convert(Object value, Class<?> type) {
        if (value == null) return null;
        if (type == boolean.class || type == Boolean.class) {
            return value instanceof Boolean ? value : ((Number) value).longValue() != 0;
        }
        if (!(value instanceof Number)) return value;
        Number n = (Number) value;
        if (type == int.class || type == Integer.class) return n.intValue();
        if (type == long.class || type == Long.class) return n.longValue();
        if (type == double.class || type == Double.class) return n.doubleValue();
        if (type == float.class || type == Float.class) return n.floatValue();
        if (type == short.class || type == Short.class) return n.shortValue();
        if (type == java.util.Date.class) return new java.util.Date(n.longValue());
        return value;
    }

    private static synchronized List<Object> all(long cursor, Predicate<Map<Integer, Object>> filter) {
        CursorInfo c = CURSORS.get(cursor);
        List<Object> result = new ArrayList<>();
        for (Map<Integer, Object> row : c.table().values()) if (filter.test(row)) result.add(build(c, row));
        return result;
    }

    private static int compare(Object a, Object b) {
        if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return a.toString().compareTo(b.toString());
    }

    private static long addCondition(long builder, Predicate<Map<Integer, Object>> condition) {
        synchronized (ObjectBoxInMemory.class) {
            QUERIES.get(builder).conditions.add(condition);
        }
        return HANDLES.getAndIncrement();
    }

    // ---- shadows ---------------------------------------------------------------------------------

    @Implements(value = NativeLibraryLoader.class, isInAndroidSdk = false)
    public static class ShadowNativeLibraryLoader {
        @Implementation
        protected static void __staticInitializer__() {
        }

        /**
         * No native library is loaded here, while objectbox-java's loader loads the native core
         * before any store can open.
         */
        @Implementation
        protected static void ensureLoaded() {
        }
    }

    @Implements(value = BoxStore.class, isInAndroidSdk = false)
    public static class ShadowBoxStore {
        @Implementation
        protected static long nativeCreateWithFlatOptions(byte[] options, byte[] model) {
            // The directory, size limits and model in the arguments are all ignored, and each call
            // returns a new, empty store.
            return newStore();
        }

        @Implementation
        protected static int nativeRegisterEntityClass(long store, String name, Class<?> type) {
            return (int) HANDLES.getAndIncrement();
        }

        @Implementation
        protected static long nativeBeginTx(long store) {
            long tx = HANDLES.getAndIncrement();
            synchronized (ObjectBoxInMemory.class) {
                TX_STORE.put(tx, store);
            }
            return tx;
        }

        @Implementation
        protected static long nativeBeginReadTx(long store) {
            long tx = nativeBeginTx(store);
            synchronized (ObjectBoxInMemory.class) {
                READ_TX.add(tx);
            }
            return tx;
        }

        @Implementation
        protected static void nativeDropAllData(long store) {
            synchronized (ObjectBoxInMemory.class) {
                STORES.get(store).clear();
            }
        }

        @Implementation
        protected static String nativeGetVersion() {
            // A fixed label is reported in place of the native core's version.
            return "in-memory";
        }
    }

    @Implements(value = Transaction.class, isInAndroidSdk = false)
    public static class ShadowTransaction {
        @RealObject
        private Transaction tx;

        @Implementation
        protected long nativeCreateCursor(long txHandle, String entityName, Class<?> entityClass) throws Exception {
            CursorInfo c = new CursorInfo();
            c.store = TX_STORE.get(txHandle);
            c.entity = entityName;
            c.boxStore = tx.getStore();
            Method getEntityInfo = BoxStore.class.getDeclaredMethod("getEntityInfo", Class.class);
            getEntityInfo.setAccessible(true);
            c.info = (EntityInfo<?>) getEntityInfo.invoke(c.boxStore, entityClass);
            long handle = HANDLES.getAndIncrement();
            synchronized (ObjectBoxInMemory.class) {
                CURSORS.put(handle, c);
            }
            return handle;
        }

        /**
         * No changed entity types are reported, so unlike the native core, a commit gives the
         * store nothing to pass on to data observers.
         */
        @Implementation
        protected int[] nativeCommit(long txHandle) {
            return new int[0];
        }

        @Implementation
        protected boolean nativeIsActive(long txHandle) {
            return true;
        }

        @Implementation
        protected boolean nativeIsReadOnly(long txHandle) {
            synchronized (ObjectBoxInMemory.class) {
                return READ_TX.contains(txHandle);
            }
        }

        @Implementation
        protected void nativeRecycle(long txHandle) {
            synchronized (ObjectBoxInMemory.class) {
                RECYCLED.add(txHandle);
            }
        }

        @Implementation
        protected void nativeRenew(long txHandle) {
            synchronized (ObjectBoxInMemory.class) {
                RECYCLED.remove(txHandle);
            }
        }

        @Implementation
        protected boolean nativeIsRecycled(long txHandle) {
            synchronized (ObjectBoxInMemory.class) {
                return RECYCLED.contains(txHandle);
            }
        }
    }

    @Implements(value = io.objectbox.Cursor.class, isInAndroidSdk = false)
    public static class ShadowCursor {
        @Implementation
        protected static long collect313311(long cursor, long keyIfComplete, int flags,
                int idStr1, String valueStr1, int idStr2, String valueStr2, int idStr3, String valueStr3,
                int idBA1, byte[] valueBA1, int idLong1, long valueLong1, int idLong2, long valueLong2,
                int idLong3, long valueLong3, int idInt1, int valueInt1, int idInt2, int valueInt2,
                int idInt3, int valueInt3, int idFloat1, float valueFloat1, int idDouble1, double valueDouble1) {
            return collect(cursor, keyIfComplete, flags, idStr1, valueStr1, idStr2, valueStr2, idStr3, valueStr3,
                    idBA1, valueBA1, idLong1, valueLong1, idLong2, valueLong2, idLong3, valueLong3,
                    idInt1, valueInt1, idInt2, valueInt2, idInt3, valueInt3, idFloat1, valueFloat1,
                    idDouble1, valueDouble1);
        }

        @Implementation
        protected static long collect004000(long cursor, long keyIfComplete, int flags,
                int idLong1, long valueLong1, int idLong2, long valueLong2,
                int idLong3, long valueLong3, int idLong4, long valueLong4) {
            return collect(cursor, keyIfComplete, flags, idLong1, valueLong1, idLong2, valueLong2,
                    idLong3, valueLong3, idLong4, valueLong4);
        }

        /** A cursor on another entity of the same transaction (a relation's target). */
        @Implementation
        protected long nativeGetCursorFor(long cursor, int entityId) throws Exception {
            CursorInfo source;
            synchronized (ObjectBoxInMemory.class) {
                source = CURSORS.get(cursor);
            }
            Method getEntityInfo = BoxStore.class.getDeclaredMethod("getEntityInfo", Class.class);
            getEntityInfo.setAccessible(true);
            for (Class<?> type : source.boxStore.getAllEntityClasses()) {
                EntityInfo<?> info = (EntityInfo<?>) getEntityInfo.invoke(source.boxStore, type);
                if (info.getEntityId() != entityId) continue;
                CursorInfo c = new CursorInfo();
                c.store = source.store;
                c.entity = info.getDbName();
                c.boxStore = source.boxStore;
                c.info = info;
                long handle = HANDLES.getAndIncrement();
                synchronized (ObjectBoxInMemory.class) {
                    CURSORS.put(handle, c);
                }
                return handle;
            }
            throw new IllegalArgumentException("no entity " + entityId);
        }

        @Implementation
        protected int nativePropertyId(long cursor, String propertyName) {
            synchronized (ObjectBoxInMemory.class) {
                for (Property<?> p : CURSORS.get(cursor).info.getAllProperties()) {
                    if (propertyName.equals(p.dbName) || propertyName.equals(p.name)) return p.id;
                }
            }
            return 0;
        }

        @Implementation
        protected static Object nativeGetEntity(long cursor, long key) {
            synchronized (ObjectBoxInMemory.class) {
                CursorInfo c = CURSORS.get(cursor);
                Map<Integer, Object> row = c.table().get(key);
                return row == null ? null : build(c, row);
            }
        }

        @Implementation
        protected static Object nativeFirstEntity(long cursor) {
            java.util.Iterator<Object> position = all(cursor, row -> true).iterator();
            synchronized (ObjectBoxInMemory.class) {
                POSITIONS.put(cursor, position);
            }
            return position.hasNext() ? position.next() : null;
        }

        @Implementation
        protected static Object nativeNextEntity(long cursor) {
            synchronized (ObjectBoxInMemory.class) {
                java.util.Iterator<Object> position = POSITIONS.get(cursor);
                return position != null && position.hasNext() ? position.next() : null;
            }
        }

        @Implementation
        protected List<Object> nativeGetAllEntities(long cursor) {
            return all(cursor, row -> true);
        }

        /**
         * maxCount is ignored and every row is counted, while the native call stops counting at
         * maxCount when that is not zero.
         */
        @Implementation
        protected long nativeCount(long cursor, long maxCount) {
            synchronized (ObjectBoxInMemory.class) {
                return CURSORS.get(cursor).table().size();
            }
        }

        @Implementation
        protected static boolean nativeDeleteEntity(long cursor, long key) {
            synchronized (ObjectBoxInMemory.class) {
                return CURSORS.get(cursor).table().remove(key) != null;
            }
        }

        @Implementation
        protected void nativeDeleteAll(long cursor) {
            synchronized (ObjectBoxInMemory.class) {
                CURSORS.get(cursor).table().clear();
            }
        }

        @Implementation
        protected List<Object> nativeGetBacklinkEntities(long cursor, int entityId, int propertyId, long key) {
            return all(cursor, row -> row.get(propertyId) instanceof Number
                    && ((Number) row.get(propertyId)).longValue() == key);
        }

        @Implementation
        protected long[] nativeGetBacklinkIds(long cursor, int entityId, int propertyId, long key) {
            List<Object> entities = nativeGetBacklinkEntities(cursor, entityId, propertyId, key);
            long[] ids = new long[entities.size()];
            CursorInfo c = CURSORS.get(cursor);
            for (int i = 0; i < ids.length; i++) {
                ids[i] = ((io.objectbox.internal.IdGetter<Object>) c.info.getIdGetter()).getId(entities.get(i));
            }
            return ids;
        }
    }

    @Implements(value = QueryBuilder.class, isInAndroidSdk = false)
    public static class ShadowQueryBuilder {
        @Implementation
        protected long nativeCreate(long store, String entityName) {
            QueryInfo q = new QueryInfo();
            q.entity = entityName;
            long handle = HANDLES.getAndIncrement();
            synchronized (ObjectBoxInMemory.class) {
                QUERIES.put(handle, q);
            }
            return handle;
        }

        @Implementation
        protected long nativeBuild(long builder) {
            return builder;
        }

        @Implementation
        protected void nativeOrder(long builder, int propertyId, int flags) {
            Comparator<Map.Entry<Long, Map<Integer, Object>>> order =
                    (a, b) -> compare(a.getValue().get(propertyId), b.getValue().get(propertyId));
            if ((flags & QueryBuilder.DESCENDING) != 0) order = order.reversed();
            synchronized (ObjectBoxInMemory.class) {
                QueryInfo q = QUERIES.get(builder);
                q.order = q.order == null ? order : q.order.thenComparing(order);
            }
        }

        @Implementation
        protected long nativeNull(long builder, int propertyId) {
            return addCondition(builder, row -> row.get(propertyId) == null);
        }

        @Implementation
        protected long nativeNotNull(long builder, int propertyId) {
            return addCondition(builder, row -> row.get(propertyId) != null);
        }

        @Implementation
        protected long nativeEqual(long builder, int propertyId, long value) {
            return addCondition(builder, row -> row.get(propertyId) instanceof Number
                    && ((Number) row.get(propertyId)).longValue() == value);
        }

        @Implementation
        protected long nativeNotEqual(long builder, int propertyId, long value) {
            return addCondition(builder, row -> !(row.get(propertyId) instanceof Number)
                    || ((Number) row.get(propertyId)).longValue() != value);
        }

        @Implementation
        protected long nativeEqual(long builder, int propertyId, String value, boolean caseSensitive) {
            return addCondition(builder, row -> row.get(propertyId) != null && (caseSensitive
                    ? Objects.equals(row.get(propertyId), value)
                    : row.get(propertyId).toString().equalsIgnoreCase(value)));
        }

        @Implementation
        protected long nativeBetween(long builder, int propertyId, long value1, long value2) {
            return addCondition(builder, row -> row.get(propertyId) instanceof Number
                    && ((Number) row.get(propertyId)).longValue() >= value1
                    && ((Number) row.get(propertyId)).longValue() <= value2);
        }

        @Implementation
        protected long nativeBetween(long builder, int propertyId, double value1, double value2) {
            return addCondition(builder, row -> row.get(propertyId) instanceof Number
                    && ((Number) row.get(propertyId)).doubleValue() >= value1
                    && ((Number) row.get(propertyId)).doubleValue() <= value2);
        }

        @Implementation
        protected long nativeLess(long builder, int propertyId, long value, boolean withEqual) {
            // Both sides are compared as doubles, so two longs above 2^53 that differ by less than
            // the double spacing count as equal, where the native core compares them exactly.
            return addCondition(builder, row -> row.get(propertyId) instanceof Number
                    && compare(row.get(propertyId), value) < (withEqual ? 1 : 0));
        }

        @Implementation
        protected long nativeGreater(long builder, int propertyId, long value, boolean withEqual) {
            return addCondition(builder, row -> row.get(propertyId) instanceof Number
                    && compare(row.get(propertyId), value) > (withEqual ? -1 : 0));
        }
    }

    @Implements(value = Query.class, isInAndroidSdk = false)
    public static class ShadowQuery {
        @Implementation
        protected List<Object> nativeFind(long query, long cursor, long offset, long limit) {
            List<Long> ids = ids(query, cursor);
            List<Object> result = new ArrayList<>();
            for (int i = (int) offset; i < ids.size() && (limit == 0 || result.size() < limit); i++) {
                result.add(ShadowCursor.nativeGetEntity(cursor, ids.get(i)));
            }
            return result;
        }

        @Implementation
        protected Object nativeFindFirst(long query, long cursor) {
            List<Long> ids = ids(query, cursor);
            return ids.isEmpty() ? null : ShadowCursor.nativeGetEntity(cursor, ids.get(0));
        }

        /**
         * The first match is returned even when several objects match, where ObjectBox throws
         * NonUniqueResultException.
         */
        @Implementation
        protected Object nativeFindUnique(long query, long cursor) {
            return nativeFindFirst(query, cursor);
        }

        @Implementation
        protected long[] nativeFindIds(long query, long cursor, long offset, long limit) {
            return ids(query, cursor).stream().skip(offset).limit(limit == 0 ? Long.MAX_VALUE : limit)
                    .mapToLong(Long::longValue).toArray();
        }

        @Implementation
        protected long nativeCount(long query, long cursor) {
            return ids(query, cursor).size();
        }

        @Implementation
        protected long nativeRemove(long query, long cursor) {
            List<Long> ids = ids(query, cursor);
            synchronized (ObjectBoxInMemory.class) {
                for (Long id : ids) CURSORS.get(cursor).table().remove(id);
            }
            return ids.size();
        }

        private static synchronized List<Long> ids(long query, long cursor) {
            QueryInfo q = QUERIES.get(query);
            List<Map.Entry<Long, Map<Integer, Object>>> rows = new ArrayList<>();
            for (Map.Entry<Long, Map<Integer, Object>> e : CURSORS.get(cursor).table().entrySet()) {
                boolean match = true;
                for (Predicate<Map<Integer, Object>> condition : q.conditions) match &= condition.test(e.getValue());
                if (match) rows.add(e);
            }
            if (q.order != null) rows.sort(q.order);
            List<Long> ids = new ArrayList<>();
            for (Map.Entry<Long, Map<Integer, Object>> e : rows) ids.add(e.getKey());
            return ids;
        }
    }
}
