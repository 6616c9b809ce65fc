/*
 * An immutable pair of tab position and badge count; HomePagePresenter receives it from the
 * default EventBus and passes it to the view's updateBadge. Equality and hashing cover both
 * fields.
 */
package com.cynefen.up.homepage;

public final class HomePageBadgeEvent {
    private final int position;
    private final int badge;

    public HomePageBadgeEvent(int position, int badge) {
        this.position = position;
        this.badge = badge;
    }

    public final int getPosition() {
        return position;
    }

    public final int getBadge() {
        return badge;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof HomePageBadgeEvent)) {
                return false;
            }
            HomePageBadgeEvent event = (HomePageBadgeEvent) other;
            if (position != event.position || badge != event.badge) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // For position 2 and badge 5 the hash is 2 * 31 + 5 = 67.
        return position * 31 + badge;
    }

    @Override
    public String toString() {
        return "HomePageBadgeEvent(position=" + position + ", badge=" + badge + ")";
    }
}
