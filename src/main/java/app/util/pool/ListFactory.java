/*
 * A factory that returns a new empty ArrayList on each create call, for the list pool.
 */
package app.util.pool;

import java.util.ArrayList;

public class ListFactory implements FactoryPools.Factory {
    @Override
    public Object create() {
        return new ArrayList();
    }
}
