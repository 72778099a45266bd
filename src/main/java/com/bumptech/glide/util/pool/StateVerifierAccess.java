package com.bumptech.glide.util.pool;

/**
 * Glide keeps StateVerifier.setRecycled package-private; app.util.pool.FactoryPools reaches it
 * through this class, which lives in Glide's package.
 */
public final class StateVerifierAccess {
    /**
     * Must stay in Glide's package com.bumptech.glide.util.pool, or the package-private call no
     * longer compiles.
     */
    public static void setRecycled(StateVerifier verifier, boolean recycled) {
        verifier.setRecycled(recycled);
    }
}
