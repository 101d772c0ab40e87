/*
 * Turns a prettytime Duration into localized text. setLocale loads the Resources bundle for a
 * locale. It then takes a TimeFormat that the bundle offers for this provider, or reads a pattern,
 * tense prefixes and suffixes, and unit names under the provider's key prefix. format fills the
 * pattern's %s, %n and %u placeholders. decorate wraps already formatted text in the prefix and
 * suffix for its tense. When a delegate is found, the key-based fields keep whatever values they
 * held before.
 */
package time.format;

import java.util.ResourceBundle;

import org.ocpsoft.prettytime.Duration;
import org.ocpsoft.prettytime.LocaleAware;
import org.ocpsoft.prettytime.TimeFormat;
import org.ocpsoft.prettytime.impl.TimeFormatProvider;

import time.unit.ResourceKeyProvider;

public final class SimpleTimeFormat implements LocaleAware, TimeFormat {
    /**
     * Set only when the bundle provides a format; then both decorate and format hand off to it.
     */
    public TimeFormat delegate;
    /**
     * Supplies the key prefix for every bundle lookup, and is the argument passed to the bundle's
     * getFormatFor.
     */
    public final ResourceKeyProvider provider;
    /**
     * Empty defaults let formatting run before setLocale; an empty pattern makes format return an
     * empty string.
     */
    public String singularName = "";
    public String pluralName = "";
    public String futureSingularName = "";
    public String futurePluralName = "";
    public String pastSingularName = "";
    public String pastPluralName = "";
    public String pattern = "";
    public String futurePrefix = "";
    public String futureSuffix = "";
    public String pastPrefix = "";
    public String pastSuffix = "";
    /**
     * Holds the bundle most recently loaded by setLocale, and stays null until then.
     */
    public ResourceBundle bundle;

    public SimpleTimeFormat(ResourceKeyProvider provider) {
        this.provider = provider;
    }

    /**
     * Picks the tense from isInPast, then joins prefix, number and suffix with single spaces. For
     * example, a past duration with an empty prefix, the number "3 days" and the suffix "ago"
     * gives " 3 days ago", which cleans to "3 days ago".
     */
    public java.lang.String decorate(Duration duration, java.lang.String number) {
        java.lang.String output;
        if (delegate == null) {
            StringBuilder builder = new StringBuilder();
            if (duration.isInPast()) {
                builder.append(pastPrefix).append(" ").append(number).append(" ");
                builder.append(pastSuffix);
            } else {
                builder.append(futurePrefix).append(" ").append(number).append(" ");
                builder.append(futureSuffix);
            }
            // Collapses each whitespace run to one space and trims the ends, so an empty prefix or
            // suffix leaves no stray spaces.
            output = builder.toString().replaceAll("\\s+", " ").trim();
        } else {
            output = delegate.decorate(duration, number);
        }
        return output;
    }

    public java.lang.String format(Duration duration) {
        java.lang.String output;
        if (delegate == null) {
            // The sign comes from the raw quantity, while the printed number is the rounded
            // magnitude from getQuantityRounded.
            java.lang.String sign = duration.getQuantity() < 0L ? "-" : "";
            java.lang.String singular;
            // A tense-specific singular is used only when it is non-null and non-empty. Otherwise
            // the generic singularName applies.
            if (duration.isInFuture() && futureSingularName != null && futureSingularName.length() > 0) {
                singular = futureSingularName;
            } else if (duration.isInPast() && pastSingularName != null && pastSingularName.length() > 0) {
                singular = pastSingularName;
            } else {
                singular = singularName;
            }
            java.lang.String unitName;
            // The plural is used when the rounded magnitude is 0 or more than 1, and the singular
            // only when it is exactly 1. With DurationImpl at 50 percent tolerance, quantity 1
            // with a delta of 60 percent of a unit rounds to 2, so the plural is chosen.
            if (Math.abs(Math.abs(duration.getQuantityRounded(50))) == 0L || Math.abs(Math.abs(duration.getQuantityRounded(50))) > 1L) {
                if (duration.isInFuture() && futurePluralName != null && futurePluralName.length() > 0) {
                    unitName = futurePluralName;
                } else if (duration.isInPast() && pastPluralName != null && pastPluralName.length() > 0) {
                    unitName = pastPluralName;
                } else {
                    unitName = pluralName;
                }
            } else {
                unitName = singular;
            }
            long abs = Math.abs(duration.getQuantityRounded(50));
            // Each placeholder is replaced at every occurrence. For example, the pattern "%n %u"
            // with quantity -3 (rounded 3) and plural "days" gives "3 days". The "-" sign appears
            // only if the pattern contains %s.
            output = pattern.replaceAll("%s", sign).replaceAll("%n", java.lang.String.valueOf(abs)).replaceAll("%u", unitName);
        } else {
            output = delegate.format(duration);
        }
        return output;
    }

    /**
     * The quantity as it is: a copy of the duration with no remainder leaves rounding nothing to add.
     */
    public java.lang.String formatUnrounded(Duration duration) {
        DurationImpl exact = new DurationImpl();
        exact.quantity = duration.getQuantity();
        exact.unit = duration.getUnit();
        return format(exact);
    }

    /**
     * Decoration depends on the tense alone, never on rounding.
     */
    public java.lang.String decorateUnrounded(Duration duration, java.lang.String number) {
        return decorate(duration, number);
    }

    /**
     * Returns this so calls can be chained. ResourceBundle.getBundle throws
     * MissingResourceException when no bundle exists for the base name.
     */
    public final SimpleTimeFormat setLocale(java.util.Locale locale) {
        ResourceBundle localResourceBundle;
        ResourceKeyProvider keyProvider;
        keyProvider = provider;
        localResourceBundle = ResourceBundle.getBundle("org.ocpsoft.prettytime.i18n.Resources", locale);
        this.bundle = localResourceBundle;
        // a bundle may supply its own format instead of the resource keys
        if (localResourceBundle instanceof TimeFormatProvider) {
            TimeFormat format = ((TimeFormatProvider) localResourceBundle).getFormatFor(provider);
            if (format != null) {
                delegate = format;
            } else {
                delegate = null;
            }
        } else {
            delegate = null;
        }
        // Required keys are read in order, and getString throws MissingResourceException on a
        // missing one. Fields assigned before the failing key keep their new values.
        if (delegate == null) {
            pattern = bundle.getString(keyProvider.getResourceKeyPrefix().concat("Pattern"));
            // Prefixes and suffixes are trimmed because decorate adds its own spaces. The pattern
            // and unit names are stored exactly as they appear in the bundle.
            futurePrefix = bundle.getString(keyProvider.getResourceKeyPrefix().concat("FuturePrefix")).trim();
            futureSuffix = bundle.getString(keyProvider.getResourceKeyPrefix().concat("FutureSuffix")).trim();
            pastPrefix = bundle.getString(keyProvider.getResourceKeyPrefix().concat("PastPrefix")).trim();
            pastSuffix = bundle.getString(keyProvider.getResourceKeyPrefix().concat("PastSuffix")).trim();
            singularName = bundle.getString(keyProvider.getResourceKeyPrefix().concat("SingularName"));
            pluralName = bundle.getString(keyProvider.getResourceKeyPrefix().concat("PluralName"));
            // the following keys are optional
            try {
                // A missing optional key throws, and the exception is swallowed. The field then
                // keeps its previous value, which is empty by default or left from an earlier
                // setLocale, and the generic name is used as the fallback.
                futurePluralName = bundle.getString(keyProvider.getResourceKeyPrefix().concat("FuturePluralName"));
            } catch (java.lang.Exception e) {
            }
            try {
                futureSingularName = bundle.getString(keyProvider.getResourceKeyPrefix().concat("FutureSingularName"));
            } catch (java.lang.Exception e) {
            }
            try {
                pastPluralName = bundle.getString(keyProvider.getResourceKeyPrefix().concat("PastPluralName"));
            } catch (java.lang.Exception e) {
            }
            try {
                pastSingularName = bundle.getString(keyProvider.getResourceKeyPrefix().concat("PastSingularName"));
            } catch (java.lang.Exception e) {
            }
        }
        return this;
    }

    /**
     * Lists only the pattern and the four affixes, not the unit names or the delegate.
     */
    public java.lang.String toString() {
        StringBuilder builderPattern = new StringBuilder("SimpleTimeFormat [pattern=");
        builderPattern.append(pattern);
        builderPattern.append(", futurePrefix=").append(futurePrefix).append(", futureSuffix=").append(futureSuffix);
        builderPattern.append(", pastPrefix=").append(pastPrefix).append(", pastSuffix=");
        // The tolerance is fixed text, matching the 50 percent that format passes to getQuantityRounded.
        return builderPattern.append(pastSuffix).append(", roundingTolerance=50]").toString();
    }
}
