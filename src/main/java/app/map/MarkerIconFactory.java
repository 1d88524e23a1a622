package app.map;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;

import app.details.DisplayInfo;

import app.places.OpeningStatus;
import app.places.StationInfo;

import app.permission.MarkerStyler;

import maputil.CameraUtils;

import geo.WeightedLatLng;
import app.places.Station;

import app.ui.badge.BadgeDrawable;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import com.google.android.gms.maps.GoogleMap;

import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Marker;

/**
 * The kind field selects the marker kind: 0 builds a station pin and any other value builds a
 * cluster badge.
 */
public final class MarkerIconFactory extends TrackedResourceMap {
    public final int kind;
    public final MapController controller;
    public final GoogleMap map;

    public MarkerIconFactory(MapController controller, GoogleMap map, int kind) {
        super();
        this.kind = kind;
        this.controller = controller;
        this.map = map;
    }

    @Override
    public final Marker createMarker(Object key) {
        switch (kind) {
            case 0:
                {
                    Station station = (Station) key;
                    MarkerStyler styler = controller.markerStyler;
                    MarkerOptions spec = new MarkerOptions();
                    spec.position = CameraUtils.toLatLng(station);
                    DisplayInfo iconProvider = styler.iconProvider;
                    StationInfo entry = (StationInfo) station;
                    int resId = "NL".equals(entry.country) ? 2131165402 : 2131165403;
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // The decoded bitmap must be mutable because a Canvas is drawn onto it below.
                    options.inMutable = true;
                    Bitmap bitmap = BitmapFactory.decodeResource(iconProvider.context.getResources(), resId, options);
                    Canvas canvas = new Canvas(bitmap);
                    float center = bitmap.getWidth() * 0.5F;
                    float radius = bitmap.getWidth() * 0.3F;
                    Paint paint = new Paint();
                    Integer averagePrice = entry.getReferencePrice();
                    int color;
                    Integer stationPrice;
                    // Without an average price or a station price, the fixed fallback colour is used.
                    if (averagePrice != null && (stationPrice = entry.getFuelInfo().getEffectivePrice()) != null) {
                        int difference = averagePrice - stationPrice;
                        // The difference is the average minus the station's price. Hue goes from
                        // red (dearer) to cyan (cheaper), centred on 45 degrees.
                        float hue;
                        // Dearer prices move the hue at half speed and cheaper ones at full
                        // speed. For example, -20 gives 35, -100 is clamped to 0, +30 gives
                        // 75 and +200 is clamped to 180.
                        if (difference < 0) {
                            hue = difference * 0.5F + 45.0F;
                            if (hue < 0.0F) {
                                hue = 0.0F;
                            }
                        } else {
                            hue = difference * 1.0F + 45.0F;
                            if (hue > 180.0F) {
                                hue = 180.0F;
                            }
                        }
                        color = Color.HSVToColor(new float[]{hue, 1.0F, 1.0F});
                    } else {
                        color = Color.LTGRAY;
                    }
                    paint.setColor(color);
                    canvas.drawCircle(center, center, radius, paint);
                    if (entry.getOpenStatus() != OpeningStatus.OPEN) {
                        // Cross out stations that are not open.
                        paint.setColor(Color.DKGRAY);
                        // The cross is drawn with a stroke half the radius, inset from each edge
                        // by cornerRatio times the half width.
                        paint.setStrokeWidth(radius / 2.0F);
                        float inset = DisplayInfo.cornerRatio * center;
                        float far = bitmap.getWidth() - inset;
                        canvas.drawLine(inset, far, far, inset, paint);
                        canvas.drawLine(inset, inset, far, far, paint);
                    }
                    spec.icon = BitmapDescriptorFactory.fromBitmap(bitmap);
                    Integer price = entry.getFuelInfo().getEffectivePrice();
                    // A lower station price gives a higher z-index, so those pins draw on top;
                    // 300 gives 9700. Without a station price the z-index is 0.
                    spec.zIndex = price == null ? 0.0F : 10000 - price.intValue();
                    MarkerStyler.applyAnchor(spec, 4);
                    return map.addMarker(spec);
                }
            default:
                {
                    WeightedLatLng item = (WeightedLatLng) key;
                    MarkerStyler styler = controller.markerStyler;
                    MarkerOptions spec = new MarkerOptions();
                    spec.position = CameraUtils.toLatLng(item);
                    DisplayInfo iconProvider = styler.iconProvider;
                    int count = item.weight;
                    BadgeDrawable badge = new BadgeDrawable(count, iconProvider.primaryColor, iconProvider.density);
                    Bitmap bitmap;
                    // A bitmap drawable is reused as is; anything else is rendered at its
                    // intrinsic size.
                    if ((Object) badge instanceof BitmapDrawable) {
                        bitmap = ((BitmapDrawable) (Object) badge).getBitmap();
                    } else {
                        int intrinsicWidth = badge.getIntrinsicWidth();
                        int intrinsicHeight = badge.getIntrinsicHeight();
                        // createBitmap rejects a zero or negative size, so the badge needs a
                        // positive intrinsic width and height.
                        bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmap);
                        badge.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
                        badge.draw(canvas);
                    }
                    spec.icon = BitmapDescriptorFactory.fromBitmap(bitmap);
                    MarkerStyler.applyAnchor(spec, 1);
                    return map.addMarker(spec);
                }
        }
    }
}
