/*
 * Holds a clock entry as an optional time zone ID plus an integer id, with value-based equals,
 * hashCode and toString.
 */
package app.clock.ui;

import kotlin.jvm.internal.Intrinsics;

public final class Clock {
    public final String timeZone;
    public final int id;

    // Default-argument constructor: bit 0 of defaultsMask defaults timeZone, bit 1 defaults id.
    public Clock(String timeZone, int id, int defaultsMask) {
        // Example: new Clock("UTC", 7, 2) keeps the zone but sets id to 0, while mask 3 gives a
        // null zone and id 0 whatever is passed.
        String resolvedTimeZone = (defaultsMask & 1) != 0 ? null : timeZone;
        int resolvedId = (defaultsMask & 2) != 0 ? 0 : id;
        this.timeZone = resolvedTimeZone;
        this.id = resolvedId;
    }

    public Clock() {
        this(null, 0, 3);
    }

    public Clock(String timeZone, int id) {
        this.timeZone = timeZone;
        this.id = id;
    }

    public final int getId() {
        return id;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Clock) {
                Clock other = (Clock) o;
                // areEqual treats two null zones as equal, so two clocks built with mask 3 compare
                // equal.
                if (Intrinsics.areEqual(timeZone, other.timeZone) && id == other.id) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String timeZone = this.timeZone;
        // A null zone hashes as 0; for example, a null zone with id 4 gives 4.
        return (timeZone != null ? timeZone.hashCode() : 0) * 31 + id;
    }

    @Override
    public String toString() {
        return new StringBuilder("Clock(timeZone=").append(timeZone).append(", id=").append(id).append(")").toString();
    }

}
