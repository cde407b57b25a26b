/*
 * Builds the shared Store2 once, during class initialisation. A new StateFlow seeds a
 * StoreBuilder, Builder.PRIMARY configures it, and BookingBarContent.build turns the configured
 * builder into the value that Store2 wraps.
 */
package app.booking.core;

import scheduling.Scheduler;
import state.StateFlow;
import widgets.BookingBarContent;

public abstract class Store {

    public static final Store2 store;

    static {
        Scheduler scheduler = Reducers.SCHEDULER;
        Builder builder = Builder.PRIMARY;
        scheduler.getClass();
        StoreBuilder storeBuilder = new StoreBuilder(new StateFlow());
        // The builder is invoked before build, so the store is built from the configured builder.
        builder.invoke(storeBuilder);
        store = new Store2(BookingBarContent.build(storeBuilder));
        Builder builder2 = Builder.SECONDARY;
        StoreBuilder storeBuilder2 = new StoreBuilder(new StateFlow());
        builder2.invoke(storeBuilder2);
        BookingBarContent.build(storeBuilder2);
    }
}
