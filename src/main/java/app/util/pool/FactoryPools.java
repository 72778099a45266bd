/*
 * Provides object pools that build instances with a Factory when the backing pool is empty and run
 * a Resetter on each instance handed back. Instances that implement Poolable have their Glide
 * StateVerifier marked recycled on release and marked not recycled on acquire. Both factory
 * methods back their pools with Pools.SynchronizedPool, which locks each acquire and release.
 */
package app.util.pool;

import android.util.Log;

import androidx.core.util.Pools;

import com.bumptech.glide.util.pool.StateVerifier;
import com.bumptech.glide.util.pool.StateVerifierAccess;

import java.util.List;

public final class FactoryPools {

    public interface Resetter<T> {
        void reset(T t);
    }

    public interface Poolable {
        StateVerifier getState();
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

    public static final class FactoryPool<T> implements Pools.Pool<T> {
        public final Factory<T> factory;
        public final Resetter<T> resetter;
        public final Pools.Pool<T> pool;

        public FactoryPool(Pools.Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            T result = pool.acquire();
            // An empty backing pool returns null, and the factory then makes a fresh object, so
            // acquire only returns null if the factory does.
            if (result == null) {
                result = factory.create();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }
            if (result instanceof Poolable){
                StateVerifierAccess.setRecycled(((Poolable) result).getState(), false);
            }
            return result;
        }

        @Override
        public boolean release(T instance) {
            if (instance instanceof Poolable) {
                StateVerifierAccess.setRecycled(((Poolable) instance).getState(), true);
            }
            // The reset runs before the instance goes back, so the next acquire gets a cleared
            // object. The result is false when the backing pool is full and the instance is not
            // kept.
            resetter.reset(instance);
            return pool.release(instance);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T extends Poolable> Pools.Pool<T> createPool(int size, Factory<T> factory) {
        Pools.SynchronizedPool<T> pool = new Pools.SynchronizedPool<>(size);
        // The shared no-op resetter never uses its argument, so one instance is cast to the
        // element type instead of building one per pool.
        Resetter<T> resetter = (Resetter<T>) (Resetter<?>) EMPTY_RESETTER;
        return new FactoryPool<T>(pool, factory, resetter);
    }

    public static <T> Pools.Pool<List<T>> createListPool() {
        // Holds up to 20 lists. Lists are cleared when they are released.
        Pools.SynchronizedPool<List<T>> pool = new Pools.SynchronizedPool<>(20);
        ListFactory listFactory = new ListFactory();
        // For example, a list released with three elements comes back empty on a later acquire.
        Resetter<List<T>> listResetter = List::clear;
        return new FactoryPools.FactoryPool<List<T>>(pool, listFactory, listResetter);
    }

}
