/*
 * Holds one ComposableLambda for each stateless Function2 singleton, each under a fixed integer
 * key. Screens reference these shared wrappers: NoAvailabilityContent uses goBackButton and
 * SearchBarContent uses employeeList.
 */
package app.booking.ui;

import composables.ComposableLambda;

public abstract class ComposableCache {

    /**
     * All eight entries pass false as the last argument. Each key is distinct, so the composer can
     * tell the wrappers apart.
     */
    public static final ComposableLambda locationLabel = new ComposableLambda(-232373992, LocationLabel.INSTANCE, false);
    public static final ComposableLambda goBackButton = new ComposableLambda(-1687964489, GoBackButton.INSTANCE, false);
    public static final ComposableLambda searchResults = new ComposableLambda(-2062651285, SearchResults.INSTANCE, false);
    public static final ComposableLambda searchForLocation = new ComposableLambda(-402455269, SearchForLocationLabel.INSTANCE, false);
    public static final ComposableLambda clearSearch = new ComposableLambda(755441761, ClearSearchButton.INSTANCE, false);
    public static final ComposableLambda emptyState = new ComposableLambda(-1356691578, EmptyState.INSTANCE, false);
    public static final ComposableLambda employeeList = new ComposableLambda(-788453176, EmployeeList.INSTANCE, false);
    public static final ComposableLambda spacer = new ComposableLambda(1904206813, SpacerContent.INSTANCE, false);
}
