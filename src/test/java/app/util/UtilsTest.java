/*
 * Covers the bitmap-size and hex helpers in Utils and two FactoryPools pools: objects are flagged
 * as recycled while they sit in the pool, and pooled lists come back empty.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Bitmap;

import androidx.core.util.Pools;

import com.bumptech.glide.util.pool.StateVerifier;

import app.util.pool.FactoryPools;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    /**
     * Poolable item whose StateVerifier the pool marks on release and clears on acquire.
     */
    static class Item implements FactoryPools.Poolable {
        final StateVerifier verifier = StateVerifier.newInstance();

        @Override
        public StateVerifier getState() {
            return verifier;
        }
    }

    @Test
    public void bitmapByteSizePerConfig() {
        // 100 by 50 is 5000 pixels. The expected bytes per pixel are 4 for ARGB_8888 and for a
        // null config, 1 for ALPHA_8, 2 for RGB_565 and ARGB_4444, and 8 for RGBA_F16.
        assertEquals(20000, Utils.getBitmapByteSize(100, 50, Bitmap.Config.ARGB_8888));
        assertEquals(20000, Utils.getBitmapByteSize(100, 50, null));
        assertEquals(5000, Utils.getBitmapByteSize(100, 50, Bitmap.Config.ALPHA_8));
        assertEquals(10000, Utils.getBitmapByteSize(100, 50, Bitmap.Config.RGB_565));
        assertEquals(10000, Utils.getBitmapByteSize(100, 50, Bitmap.Config.ARGB_4444));
        assertEquals(40000, Utils.getBitmapByteSize(100, 50, Bitmap.Config.RGBA_F16));
    }

    @Test
    public void hexOfThirtyTwoBytes() {
        // The bytes run from 0xA0 to 0xBF, so the result is 64 lowercase digits, two per byte,
        // from "a0a1a2" to "bebf".
        byte[] bytes = new byte[32];
        for (int i = 0; i < 32; i++) {
            bytes[i] = (byte) (0xA0 + i);
        }
        String hex = Utils.bytesToHex(bytes);
        assertEquals(64, hex.length());
        assertTrue(hex.startsWith("a0a1a2"));
        assertTrue(hex.endsWith("bebf"));
    }

    @Test
    public void pooledObjectsCarryTheVerifierFlag() {
        // The pool holds 2. The first acquire builds a new item and release flags it recycled. The
        // next acquire returns that same item unflagged, and the one after builds a fresh item
        // because the pool is empty.
        Pools.Pool<Item> pool = FactoryPools.createPool(2, Item::new);
        Item item = pool.acquire();
        item.verifier.throwIfRecycled();
        assertTrue(pool.release(item));
        try {
            item.verifier.throwIfRecycled();
            fail("a released object must read as recycled");
        } catch (IllegalStateException expected) {
        }
        assertSame(item, pool.acquire());
        item.verifier.throwIfRecycled();
        assertNotSame(item, pool.acquire());
    }

    @Test
    public void listPoolClearsReleasedLists() {
        // The released list must come back as the same instance, but cleared.
        Pools.Pool<List<String>> pool = FactoryPools.createListPool();
        List<String> list = pool.acquire();
        list.add("x");
        pool.release(list);
        assertSame(list, pool.acquire());
        assertTrue(list.isEmpty());
    }
}
