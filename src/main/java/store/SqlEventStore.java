/*
 * Bundles a store's two clocks, config, schema helper and LazyValue, which the constructor only
 * assigns. The tests show a Worker creating a new store on each call while reusing one schema
 * helper.
 */
package store;

import lazy.LazyValue;
import time.WallTimeClock;
import timing.MonotonicClock;

public class SqlEventStore {
    public final WallTimeClock wallClock;
    public final MonotonicClock monotonicClock;
    public final StoreConfig config;
    public final SchemaHelper schema;
    public final LazyValue lazyValue;

    public SqlEventStore(WallTimeClock wallClock, MonotonicClock monotonicClock, StoreConfig config, SchemaHelper schema, LazyValue lazyValue) {
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
        this.config = config;
        this.schema = schema;
        this.lazyValue = lazyValue;
    }
}
