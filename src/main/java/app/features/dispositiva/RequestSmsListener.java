/*
 * Marker interface that adds no members to FeatureView.
 */
package app.features.dispositiva;

import it.bps.scrigno.helpers.features.FeatureView;

public abstract interface RequestSmsListener
        extends FeatureView
{}
