/*
 * Event carrying the points added, a description and whether a new status was reached; its getters
 * mirror the record accessors.
 */
package com.elsanor.mobifitnessdemo.event;

public record PointsAddedRemotelyEvent(int pointsAdded, String text, boolean reachedNewStatus) {

    public int getPointsAdded() {
        return pointsAdded;
    }

    public String getText() {
        return text;
    }

    public boolean getReachedNewStatus() {
        return reachedNewStatus;
    }
}
