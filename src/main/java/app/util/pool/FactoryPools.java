package app.util.pool;

import android.util.Log;

import java.util.List;

public final class FactoryPools {

    public interface Resetter<T> {
        void reset(T t);
    }

    public interface Poolable {
        f.b.a.t.k.d_2 getState();
    }

    public static final Resetter<Object> EMPTY_RESETTER = new Resetter<Object>() {
        @Override
        public void reset(Object object) {
            // Do nothing.
        }
    };

    public interface Factory<T> {
        T create();
    }

    /**
     * Hands out pooled instances and only creates new ones through the factory when the backing
     * pool returns null.
     */
    public static final class FactoryPool<T> implements d.h.k.c_2<T> {
        public final Factory<T> factory;
        public final Resetter<T> resetter;
        public final d.h.k.c_2<T> pool;

        public FactoryPool(d.h.k.c_2<T> pool, Factory<T> factory, Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T a() {
            // The Poolable flag is cleared here on every acquire, whether the instance came from
            // the pool or the factory.
            T result = pool.a();
            if (result == null) {
                result = factory.create();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }
            if (result instanceof Poolable){
                ((f.b.a.t.k.d_2.b) ((Poolable) result).getState()).a = false;
            }
            return result;
        }

        @Override
        public boolean a(T instance) {
            // The flag is set before reset, so reset and pool see the instance as released. The
            // result is whatever the backing pool reports for taking it back.
            if (instance instanceof Poolable) {
                ((f.b.a.t.k.d_2.b) ((Poolable) instance).getState()).a = true;
            }
            resetter.reset(instance);
            return pool.a(instance);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T extends Poolable> d.h.k.c_2<T> createPool(int size, Factory<T> factory) {
        d.h.k.e_2<T> pool = new d.h.k.e_2<>(size);
        // This unchecked cast holds because EMPTY_RESETTER never reads its argument.
        Resetter<T> resetter = (Resetter<T>) (Resetter<?>) EMPTY_RESETTER;
        return new FactoryPool<T>(pool, factory, resetter);
    }

    public static <T> d.h.k.c_2<List<T>> createListPool() {
        // Holds up to 20 lists. Lists are reset by c_2 when they are released.
        d.h.k.e_2<List<T>> pool = new d.h.k.e_2<>(20);
        ListFactory listFactory = new ListFactory();
        f.b.a.t.k.c_2 listResetter = new f.b.a.t.k.c_2();
        return new FactoryPools.FactoryPool<List<T>>(pool, listFactory, listResetter);
    }

}
