/*
 * Adapts ad view events to one of three receivers chosen by kind, and ignores events that do not
 * belong to that kind. MainAdsController.loadBanner builds a kind 0 instance, and onAdLoaded and
 * onAdFailedToLoad turn into true or false on its ResultCallback. Kind 1 forwards opened, closed,
 * impression and click events to the listener's remoteListener on the main thread, and a
 * RemoteException is logged and not rethrown. Load failures for kind 1 go to the listener's own
 * onAdFailedToLoad. Kind 2 reacts only to load failures.
 */
package app.details;

import android.os.RemoteException;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.NativeAdMapper;
import com.google.android.gms.internal.ads.SignalCollectionListener;
import com.google.android.gms.internal.ads.MediationAdapterListener;

import java.util.Objects;

/**
 * kind selects the behaviour. 0 reports the banner result to a ResultCallback target. 1 forwards
 * events to the MediationAdapterListener held in payload. 2 reports failures to a
 * SignalCollectionListener target, with payload as the ad unit id.
 */
public final class AdListenerAdapter extends AdListener {

    /**
     * Cast per kind on use: ResultCallback for kind 0 and SignalCollectionListener for kind 2.
     * Kind 1 does not read it.
     */
    public final Object target;
    /**
     * For kind 1 this is the MediationAdapterListener, and for kind 2 the ad unit id String. Kind
     * 0 does not read it, even though loadBanner passes the slot here.
     */
    public final Object payload;
    public final int kind;

    public AdListenerAdapter(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    public AdListenerAdapter(SignalCollectionListener listener, String adUnitId) {
        // Fixes kind 2, so failures reach listener together with adUnitId.
        this(listener, 2, adUnitId);
    }

    @Override
    public final void onAdClosed() {
        // Only kind 1 reacts to a close; every other kind does nothing.
        switch (this.kind) {
            case 1:
                MediationAdapterListener adapter = (MediationAdapterListener) this.payload;
                Objects.requireNonNull(adapter);
                // The main thread check comes before the log and the remote call, so the forward
                // is meant to run on the UI thread.
                Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
                p3.AdsLogger.debug("Adapter called onAdClosed.");

                // A RemoteException from the remote listener is logged and swallowed, so the ad
                // view's own callback finishes normally.
                try {
                    adapter.remoteListener.onAdClosed();
                } catch (RemoteException e) {
                    p3.AdsLogger.warn("#007 Could not call remote method.", e);
                }
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        switch (this.kind) {
            // Tells the banner caller there is nothing to show, so it can hide the slot.
            case 0:
                ((ResultCallback) this.target).onResult(false);
                return;
            case 1:
                MediationAdapterListener adapter = (MediationAdapterListener) this.payload;
                // Kind 1 failures go to the listener's own onAdFailedToLoad rather than straight
                // to remoteListener, and without the main thread check used by the other events.
                adapter.onAdFailedToLoad(error);
                return;
            // Covers kind 2 and any other value. target must then be a SignalCollectionListener and
            // payload a String.
            default:
                ((SignalCollectionListener) this.target)
                        .onFailure(SignalCollectionListener.errorOf(error), (String) this.payload);
        }
    }

    @Override
    public final void onAdImpression() {
        switch (this.kind) {
            case 1:
                MediationAdapterListener adapter = (MediationAdapterListener) this.payload;
                Objects.requireNonNull(adapter);
                Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
                AbstractAdViewAdapter mediationAdapter = adapter.mediationAdapter;
                NativeAdMapper mapper = adapter.nativeMapper;
                // Without a mapper the impression is forwarded only if the mediation adapter set
                // overrideImpressionRecording. A null adapter logs and stops.
                if (mapper == null) {
                    if (mediationAdapter == null) {
                        p3.AdsLogger.warn("#007 Could not call remote method.", null);
                        return;
                    }

                    if (!mediationAdapter.overrideImpressionRecording) {
                        p3.AdsLogger.debug("Could not call onAdImpression since setOverrideImpressionRecording is not set to true");
                        return;
                    }
                }

                // Reached when a native mapper exists, in which case the override flag is never
                // looked at, or when the mediation adapter allows impression recording.
                p3.AdsLogger.debug("Adapter called onAdImpression.");

                try {
                    adapter.remoteListener.onAdImpression();
                } catch (RemoteException e) {
                    p3.AdsLogger.warn("#007 Could not call remote method.", e);
                }

        }
    }

    @Override
    public final void onAdLoaded() {
        switch (this.kind) {
            // Only kind 0 cares about a successful load; kinds 1 and 2 ignore it.
            case 0:
                ((ResultCallback) this.target).onResult(true);
        }
    }

    @Override
    public final void onAdOpened() {
        switch (this.kind) {
            // Like onAdClosed: kind 1 logs and forwards to remoteListener, and other kinds ignore
            // the event.
            case 1:
                MediationAdapterListener adapter = (MediationAdapterListener) this.payload;
                Objects.requireNonNull(adapter);
                Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
                p3.AdsLogger.debug("Adapter called onAdOpened.");

                try {
                    adapter.remoteListener.onAdOpened();
                } catch (RemoteException e) {
                    p3.AdsLogger.warn("#007 Could not call remote method.", e);
                }
        }
    }

    @Override
    public final void onAdClicked() {
        switch (this.kind) {
            case 1:
                MediationAdapterListener adapter = (MediationAdapterListener) this.payload;
                Objects.requireNonNull(adapter);
                Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
                AbstractAdViewAdapter mediationAdapter = adapter.mediationAdapter;
                NativeAdMapper mapper = adapter.nativeMapper;
                // Same gate as impressions, but on overrideClickHandling for clicks.
                if (mapper == null) {
                    if (mediationAdapter == null) {
                        p3.AdsLogger.warn("#007 Could not call remote method.", null);
                        return;
                    }

                    if (!mediationAdapter.overrideClickHandling) {
                        p3.AdsLogger.debug("Could not call onAdClicked since setOverrideClickHandling is not set to true");
                        return;
                    }
                }

                // Reached when a mapper exists or overrideClickHandling is true.
                p3.AdsLogger.debug("Adapter called onAdClicked.");

                try {
                    adapter.remoteListener.onAdClicked();
                } catch (RemoteException e) {
                    p3.AdsLogger.warn("#007 Could not call remote method.", e);
                }

        }
    }
}
