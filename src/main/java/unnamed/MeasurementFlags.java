/*
 * Exposes one measurement feature flag. A static block defines three flags on a FlagFactory built
 * from a phenotype URI and keeps the redundant-engagement-removal boolean, whose current value the
 * getter returns.
 */
package unnamed;

public final class MeasurementFlags
    implements FeatureFlags {

    public static final ObserverCounter<Boolean> REDUNDANT_ENGAGEMENT_REMOVAL;

    public MeasurementFlags()
    {
    }

    @Override
    public final boolean isRedundantEngagementRemovalEnabled()
    {
        // booleanValue unboxes, so a null flag value would throw NullPointerException here.
        return REDUNDANT_ENGAGEMENT_REMOVAL.get().booleanValue();
    }

    static 
    {
        FlagFactory flagfactory = new FlagFactory(PhenotypeUriCache.getPhenotypeUri("com.google.android.gms.measurement"));
        flagfactory.defineBoolean("measurement.collection.efficient_engagement_reporting_enabled_2", true);
        REDUNDANT_ENGAGEMENT_REMOVAL = flagfactory.defineBoolean("measurement.collection.redundant_engagement_removal_enabled", false);
        flagfactory.defineLong("measurement.id.collection.redundant_engagement_removal_enabled", 0L);
    }
}
