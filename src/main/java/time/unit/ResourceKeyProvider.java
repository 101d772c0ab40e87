package time.unit;

import org.ocpsoft.prettytime.impl.ResourcesTimeUnit;

/**
 * A PrettyTime time unit whose texts are read from the resource bundle under its key prefix
 * (Pattern, PluralName, FuturePrefix and so on). The prefix is public so that formats outside
 * PrettyTime's packages can read it.
 */
public abstract class ResourceKeyProvider extends ResourcesTimeUnit {

    @Override // org.ocpsoft.prettytime.impl.ResourcesTimeUnit
    public abstract String getResourceKeyPrefix();
}
