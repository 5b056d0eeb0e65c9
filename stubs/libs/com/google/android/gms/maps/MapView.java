/*
 * Stand-in for Google Maps' MapView: a plain view that hands its GoogleMap to getMapAsync
 * callbacks on the main looper, draws the map's circles and markers (Web Mercator around the
 * camera target, no tiles) and turns a tap on a marker into a marker click.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

public class MapView extends FrameLayout {
    private final GoogleMap map = new GoogleMap(this);
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final SparseArray<Bitmap> icons = new SparseArray<>();
    private float downX;
    private float downY;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    /**
     * Lifecycle calls do nothing in this stub; Google's MapView needs them forwarded to create,
     * show and release the map.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void getMapAsync(final OnMapReadyCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onMapReady(map);
            }
        });
    }

    /** Stand-in's own: what a tap on this marker does (for callers without a screen). */
    public void performMarkerClick(Marker marker) {
        map.clickMarker(marker);
    }

    private PointF toScreen(LatLng point) {
        double world = 256.0 * getResources().getDisplayMetrics().density * Math.pow(2, map.cameraZoom);
        double x = (mercatorX(point) - mercatorX(map.cameraTarget)) * world + getWidth() / 2.0;
        double y = (mercatorY(point) - mercatorY(map.cameraTarget)) * world + getHeight() / 2.0;
        return new PointF((float) x, (float) y);
    }

    private static double mercatorX(LatLng p) {
        return (p.longitude + 180.0) / 360.0;
    }

    private static double mercatorY(LatLng p) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.0, Math.min(85.0, p.latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    private Bitmap icon(Marker marker) {
        if (marker.getIcon() == null) {
            return null;
        }
        int id = marker.getIcon().getResourceId();
        Bitmap bitmap = icons.get(id);
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(getResources(), id);
            icons.put(id, bitmap);
        }
        return bitmap;
    }

    /** The marker's icon area: the icon's bottom centre sits on the marker's position. */
    private RectF bounds(Marker marker) {
        PointF p = toScreen(marker.getPosition());
        Bitmap bitmap = icon(marker);
        float w = bitmap != null ? bitmap.getWidth() : 24 * getResources().getDisplayMetrics().density;
        float h = bitmap != null ? bitmap.getHeight() : w;
        return new RectF(p.x - w / 2, p.y - h, p.x + w / 2, p.y);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.rgb(0xE8, 0xEE, 0xE4));
        // Every circle uses the scale at the camera target's latitude, so circles at other
        // latitudes come out only roughly sized, unlike Google's map.
        float metresPerPixel = (float) (156543.03392 * Math.cos(Math.toRadians(map.cameraTarget.latitude))
                / Math.pow(2, map.cameraZoom) / getResources().getDisplayMetrics().density);
        // The outline is drawn as a hairline, Paint's default width, where Google's circles
        // default to ten pixels.
        paint.setStyle(Paint.Style.STROKE);
        for (Circle circle : map.circles) {
            paint.setColor(circle.getStrokeColor());
            PointF c = toScreen(circle.getCenter());
            canvas.drawCircle(c.x, c.y, (float) (circle.getRadius() / metresPerPixel), paint);
        }
        paint.setStyle(Paint.Style.FILL);
        for (Marker marker : map.markers) {
            RectF r = bounds(marker);
            Bitmap bitmap = icon(marker);
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, null, r, paint);
            } else {
                paint.setColor(Color.RED);
                canvas.drawCircle(r.centerX(), r.centerY(), r.width() / 2, paint);
            }
        }
    }

    /**
     * Only a still tap is handled here: dragging does not pan and pinching does not zoom, unlike
     * Google's map.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(event.getX() - downX) <= slop && Math.abs(event.getY() - downY) <= slop) {
                    for (int i = map.markers.size() - 1; i >= 0; i--) {
                        Marker marker = map.markers.get(i);
                        if (bounds(marker).contains(event.getX(), event.getY())) {
                            map.clickMarker(marker);
                            break;
                        }
                    }
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
