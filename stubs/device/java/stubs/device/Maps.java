// Part of the phone stand-in (Phone.java). Stands in for the map that Google Play services draws on a
// phone (play-services-maps 19.0.0): Robolectric has no services app, so SupportMapFragment would show
// its "needs Google Play services" placeholder and never call onMapReady. These shadows give the host's
// answer: getMapAsync hands its callback (posted on the main looper) a real GoogleMap over a Proxy of
// IGoogleMapDelegate, which keeps what the app does to the map (camera, markers, polylines, circles,
// map type and style, UI settings, listeners) and answers from that; MapsInitializer sets up
// CameraUpdateFactory and BitmapDescriptorFactory. Nothing is drawn: the map's view is a blank frame,
// a tap on it is a map click at that point (in its middle: the camera's target), and `show` lists the
// map's camera, markers and polylines. Registered in Phone's @Config and in robolectric.properties.
// As on a phone, a map whose fragment is gone (its screen replaced) before the callback runs gets none.
package stubs.device;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.OnMapsSdkInitializedCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IProjectionDelegate;
import com.google.android.gms.maps.internal.IUiSettingsDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Function;

/** SupportMapFragment: a blank view, and a map that keeps what it is told. */
@Implements(SupportMapFragment.class)
public class Maps {
    private static final Map<View, Board> VIEWS = new WeakHashMap<>();
    /** What each obfuscated method of the marker, polyline and circle delegates is (from the model classes' calls). */
    private static final String MARKER = "zzd=getAlpha zze=getRotation zzf=getZIndex zzg=hashCode zzi=getTag zzj=getPosition "
            + "zzk=getId zzl=getSnippet zzm=getTitle zzn=hideInfoWindow zzo=remove zzp=setAlpha zzq=setAnchor zzr=setDraggable "
            + "zzs=setFlat zzt=setIcon zzv=setInfoWindowAnchor zzw=setPosition zzx=setRotation zzy=setSnippet zzz=setTag "
            + "zzA=setTitle zzB=setVisible zzC=setZIndex zzD=showInfoWindow zzE=equals zzF=isDraggable zzG=isFlat "
            + "zzH=isInfoWindowShown zzI=isVisible";
    private static final String POLYLINE = "zzd=getWidth zze=getZIndex zzf=getColor zzg=getJointType zzh=hashCode zzi=getTag "
            + "zzj=getEndCap zzk=getStartCap zzl=getId zzm=getPattern zzn=getPoints zzo=getSpans zzp=remove zzq=setClickable "
            + "zzr=setColor zzs=setEndCap zzt=setGeodesic zzu=setJointType zzv=setPattern zzw=setPoints zzx=setSpans "
            + "zzy=setStartCap zzz=setTag zzA=setVisible zzB=setWidth zzC=setZIndex zzD=equals zzE=isClickable "
            + "zzF=isGeodesic zzG=isVisible";
    private static final String CIRCLE = "zzd=getRadius zze=getStrokeWidth zzf=getZIndex zzg=getFillColor zzh=getStrokeColor "
            + "zzi=hashCode zzj=getTag zzk=getCenter zzl=getId zzm=getStrokePattern zzn=remove zzo=setCenter zzp=setClickable "
            + "zzq=setFillColor zzr=setRadius zzs=setStrokeColor zzt=setStrokePattern zzu=setStrokeWidth zzv=setTag "
            + "zzw=setVisible zzx=setZIndex zzy=equals zzz=isClickable zzA=isVisible";

    @RealObject
    private SupportMapFragment fragment;
    private Board board;

    private Board board() {
        if (board == null) board = new Board();
        return board;
    }

    @Implementation
    protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle saved) {
        Board b = board();
        FrameLayout view = new FrameLayout(inflater.getContext());
        view.setOnTouchListener((v, e) -> {
            b.touch = new float[]{e.getX(), e.getY()};
            return false;
        });
        view.setOnClickListener(v -> b.click());
        b.view = view;
        VIEWS.put(view, b);
        return view;
    }

    @Implementation
    protected void getMapAsync(OnMapReadyCallback callback) {
        if (Looper.myLooper() != Looper.getMainLooper()) throw new IllegalStateException("getMapAsync must be called on the main thread.");
        Initializer.initialize(fragment.getContext());
        Board b = board();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fragment.isAdded()) callback.onMapReady(b.map);
        });
    }

    /** The lines that `show` prints under a map's view: camera, markers and polylines; none for another view. */
    static List<String> lines(View view) {
        Board b = VIEWS.get(view);
        List<String> out = new ArrayList<>();
        if (b == null) return out;
        out.add(String.format(Locale.US, "map: camera %s zoom %.1f, %d marker(s), %d polyline(s)", at(b.camera.target),
                b.camera.zoom, b.count("marker"), b.count("polyline")));
        for (Shape s : b.shapes) {
            if (s.kind.equals("marker")) {
                out.add("  marker " + (s.props.get("Title") != null ? "\"" + s.props.get("Title") + "\" " : "") + at((LatLng) s.props.get("Position"))
                        + (s.props.get("Snippet") != null ? " snippet \"" + s.props.get("Snippet") + "\"" : ""));
            } else if (s.kind.equals("polyline")) {
                out.add("  polyline " + ((List<?>) s.props.get("Points")).size() + " points");
            }
        }
        return out;
    }

    private static String at(LatLng p) {
        return p == null ? "-" : String.format(Locale.US, "%.6f,%.6f", p.latitude, p.longitude);
    }

    /** MapsInitializer: the factories of camera updates and marker icons answer from here. */
    @Implements(MapsInitializer.class)
    public static class Initializer {
        @Implementation
        protected static int initialize(Context context) {
            CameraUpdateFactory.zza(proxy(ICameraUpdateFactoryDelegate.class, Maps::cameraUpdate));
            // An icon is kept as it was given: the bitmap, resource id, asset or path, or the default marker's hue.
            Method setter = iconFactorySetter();
            try {
                setter.invoke(null, proxy(setter.getParameterTypes()[0],
                        (m, a) -> ObjectWrapper.wrap(a == null || a.length == 0 ? "default marker" : a[0])));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            return 0;
        }

        @Implementation
        protected static int initialize(Context context, MapsInitializer.Renderer renderer, OnMapsSdkInitializedCallback callback) {
            int result = initialize(context);
            if (callback != null) callback.onMapsSdkInitialized(MapsInitializer.Renderer.LATEST);
            return result;
        }
    }

    /** BitmapDescriptorFactory's setter of its delegate, whatever the delegate's obfuscated type. */
    private static Method iconFactorySetter() {
        for (Method m : BitmapDescriptorFactory.class.getDeclaredMethods()) {
            if (m.getName().equals("zza") && m.getParameterCount() == 1) return m;
        }
        throw new IllegalStateException("BitmapDescriptorFactory has no delegate setter");
    }

    /** A camera update: the camera it moves the map to. */
    interface Move extends Function<Board, CameraPosition> {
    }

    private static Object cameraUpdate(Method m, Object[] a) {
        Move move;
        switch (m.getName()) {
            case "newCameraPosition": move = b -> (CameraPosition) a[0]; break;
            case "newLatLng": move = b -> b.at((LatLng) a[0], b.camera.zoom); break;
            case "newLatLngZoom": move = b -> b.at((LatLng) a[0], (Float) a[1]); break;
            case "newLatLngBounds": move = b -> b.fit((LatLngBounds) a[0], b.width(), b.height(), (Integer) a[1]); break;
            case "newLatLngBoundsWithSize": move = b -> b.fit((LatLngBounds) a[0], (Integer) a[1], (Integer) a[2], (Integer) a[3]); break;
            case "scrollBy": move = b -> b.at(b.fromScreen(b.width() / 2.0 + (Float) a[0], b.height() / 2.0 + (Float) a[1], b.camera), b.camera.zoom); break;
            case "zoomBy": case "zoomByWithFocus": move = b -> b.at(b.camera.target, b.camera.zoom + (Float) a[0]); break;
            case "zoomIn": move = b -> b.at(b.camera.target, b.camera.zoom + 1); break;
            case "zoomOut": move = b -> b.at(b.camera.target, b.camera.zoom - 1); break;
            case "zoomTo": move = b -> b.at(b.camera.target, (Float) a[0]); break;
            default: return none(m.getReturnType());
        }
        return ObjectWrapper.wrap(move);
    }

    interface Answer {
        Object answer(Method m, Object[] a) throws Throwable;
    }

    @SuppressWarnings("unchecked")
    static <T> T proxy(Class<T> type, Answer answer) {
        return (T) Proxy.newProxyInstance(Maps.class.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> {
            switch (m.getName()) {
                case "hashCode": if (m.getParameterCount() == 0) return System.identityHashCode(p); break;
                case "equals": if (m.getParameterCount() == 1) return p == a[0]; break;
                case "toString": if (m.getParameterCount() == 0) return "map stand-in " + type.getSimpleName(); break;
                case "asBinder": return null;
            }
            return answer.answer(m, a);
        });
    }

    static Object none(Class<?> type) {
        if (type == boolean.class) return false;
        if (type == int.class) return 0;
        if (type == float.class) return 0f;
        if (type == double.class) return 0d;
        if (type == IObjectWrapper.class) return ObjectWrapper.wrap(null);
        return null;
    }

    /** A setter keeps its value (two values as an array), a getter answers it; anything else does nothing. */
    static Object property(Map<String, Object> values, String name, Object[] a, Class<?> returns) {
        if (name.startsWith("set") && a != null && a.length > 0) {
            values.put(name.substring(3), a.length == 1 ? a[0] : a);
        } else if ((name.startsWith("get") || name.startsWith("is")) && (a == null || a.length == 0)) {
            Object v = values.get(name.substring(name.startsWith("is") ? 2 : 3));
            if (v != null && (returns.isInstance(v) || returns.isPrimitive())) return v;
        }
        return none(returns);
    }

    /** Calls the one method of a listener that the GoogleMap wrapped (e.g. zzb). */
    static void call(Object listener, String name, Object... args) {
        if (listener == null) return;
        for (Method m : listener.getClass().getMethods()) {
            if (m.getName().equals(name) && m.getParameterCount() == args.length) {
                try {
                    m.setAccessible(true); // the wrapper classes are not public
                    m.invoke(listener, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new IllegalStateException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
                return;
            }
        }
    }

    /** One map: its camera, settings, listeners and shapes. */
    static final class Board implements Answer {
        final GoogleMap map;
        final Map<String, Object> values = new HashMap<>();
        final Map<String, Object> ui = new HashMap<>();
        final List<Shape> shapes = new ArrayList<>();
        final IUiSettingsDelegate uiSettings;
        CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2, 0, 0);
        View view;
        float[] touch;
        private int ids;

        Board() {
            values.put("MapType", GoogleMap.MAP_TYPE_NORMAL);
            values.put("BuildingsEnabled", true);
            values.put("IndoorEnabled", true);
            for (String s : "Compass MapToolbar MyLocationButton IndoorLevelPicker RotateGestures ScrollGestures TiltGestures ZoomGestures ScrollGesturesEnabledDuringRotateOrZoom".split(" ")) {
                ui.put(s.endsWith("Zoom") ? s : s + "Enabled", true);
            }
            ui.put("ZoomControlsEnabled", false);
            uiSettings = proxy(IUiSettingsDelegate.class, (m, a) -> {
                if (m.getName().equals("setAllGesturesEnabled")) {
                    for (String g : "Rotate Scroll Tilt Zoom".split(" ")) ui.put(g + "GesturesEnabled", a[0]);
                    return null;
                }
                return property(ui, m.getName(), a, m.getReturnType());
            });
            map = new GoogleMap(proxy(IGoogleMapDelegate.class, this));
        }

        @Override
        public Object answer(Method m, Object[] a) {
            String name = m.getName();
            switch (name) {
                case "getCameraPosition": return camera;
                case "moveCamera": case "animateCamera": case "animateCameraWithCallback": case "animateCameraWithDurationAndCallback":
                    move((IObjectWrapper) a[0], a.length > 1 ? a[a.length - 1] : null);
                    return null;
                case "addMarker": return add("marker", MARKER, m, a[0]);
                case "addPolyline": return add("polyline", POLYLINE, m, a[0]);
                case "addCircle": return add("circle", CIRCLE, m, a[0]);
                case "clear": shapes.clear(); return null;
                case "getUiSettings": return uiSettings;
                case "getProjection": {
                    CameraPosition at = camera; // a projection answers for the camera of its moment
                    return proxy(IProjectionDelegate.class, (pm, pa) -> {
                        if (pm.getName().startsWith("toScreenLocation")) return ObjectWrapper.wrap(toScreen((LatLng) pa[0], at));
                        if (pm.getName().equals("fromScreenLocation")) {
                            Point p = ObjectWrapper.unwrap((IObjectWrapper) pa[0]);
                            return fromScreen(p.x, p.y, at);
                        }
                        return none(pm.getReturnType());
                    });
                }
                // The maximum is fixed at 21 everywhere unless the app's preference lowers it; on
                // a real map the greatest zoom varies with the place and the map type.
                case "getMinZoomLevel": return zoom("Min", 2f);
                case "getMaxZoomLevel": return zoom("Max", 21f);
                case "resetMinMaxZoomPreference": values.remove("MinZoomPreference"); values.remove("MaxZoomPreference"); return null;
                case "setMyLocationEnabled":
                    if ((Boolean) a[0] && !permitted(Manifest.permission.ACCESS_FINE_LOCATION) && !permitted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        throw new SecurityException("my location needs ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION");
                    }
                    break;
                case "getMyLocation": return Boolean.TRUE.equals(values.get("MyLocationEnabled")) ? PlayServices.last : null;
                // Any style is kept and the call answers true; the real map answers false when the
                // style cannot be parsed.
                case "setMapStyle": case "setIndoorEnabled": property(values, name, a, m.getReturnType()); return true;
                case "setOnMapLoadedCallback":
                    // with nothing to draw, the map has loaded as soon as it is asked
                    post(() -> call(a[0], "zzb"));
                    break;
            }
            return property(values, name, a, m.getReturnType());
        }

        private static boolean permitted(String permission) {
            return RuntimeEnvironment.getApplication().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        }

        private Object add(String kind, String table, Method m, Object options) {
            Shape s = new Shape(this, kind, kind.charAt(0) + String.valueOf(ids++), table, options);
            s.proxy = proxy(m.getReturnType(), s);
            shapes.add(s);
            return s.proxy;
        }

        long count(String kind) {
            return shapes.stream().filter(s -> s.kind.equals(kind)).count();
        }

        /** The camera moves at once; then the listeners hear of it, as after an animation. */
        private void move(IObjectWrapper update, Object callback) {
            Move move = ObjectWrapper.unwrap(update);
            camera = move.apply(this);
            post(() -> {
                call(values.get("OnCameraMoveStartedListener"), "zzb", 3); // REASON_DEVELOPER_ANIMATION
                call(values.get("OnCameraMoveListener"), "zzb");
                call(values.get("OnCameraChangeListener"), "zzb", camera);
                call(callback, "zzc"); // CancelableCallback.onFinish
                call(values.get("OnCameraIdleListener"), "zzb");
            });
        }

        private static void post(Runnable r) {
            new Handler(Looper.getMainLooper()).post(r);
        }

        /** A tap on the map's view: a map click where it was touched (the middle, the camera's target, if not by a touch). */
        void click() {
            LatLng at = touch == null ? camera.target : fromScreen(touch[0], touch[1], camera);
            touch = null;
            call(values.get("OnMapClickListener"), "zzb", at);
        }

        CameraPosition at(LatLng target, float zoom) {
            return new CameraPosition(target, Math.max(zoom("Min", 2f), Math.min(zoom("Max", 21f), zoom)), camera.tilt, camera.bearing);
        }

        /** The map's least or greatest zoom level, narrowed by the app's preference. */
        private float zoom(String end, float limit) {
            float preferred = (Float) values.getOrDefault(end + "ZoomPreference", limit);
            return end.equals("Min") ? Math.max(limit, preferred) : Math.min(limit, preferred);
        }

        /** The camera that shows the bounds with that padding in a w x h pixel map. */
        CameraPosition fit(LatLngBounds bounds, int w, int h, int padding) {
            double dx = x(bounds.northeast.longitude) - x(bounds.southwest.longitude);
            double dy = y(bounds.southwest.latitude) - y(bounds.northeast.latitude);
            double scale = Math.min((w - 2.0 * padding) / Math.max(dx < 0 ? dx + 1 : dx, 1e-12), (h - 2.0 * padding) / Math.max(dy, 1e-12));
            return at(bounds.getCenter(), (float) (Math.log(scale / (256 * density())) / Math.log(2)));
        }

        // Web Mercator: the world is 256 x 256 dp at zoom 0, twice as wide at each zoom level.
        private float density() {
            return RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density;
        }

        int width() {
            // Before the view is laid out, the screen's size is used, so newLatLngBounds without a
            // size works here even before layout, where the real map throws IllegalStateException
            // because its size is still 0.
            return view != null && view.getWidth() > 0 ? view.getWidth() : RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().widthPixels;
        }

        int height() {
            return view != null && view.getHeight() > 0 ? view.getHeight() : RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().heightPixels;
        }

        private static double x(double lng) {
            return (lng + 180) / 360;
        }

        private static double y(double lat) {
            double s = Math.sin(Math.toRadians(lat));
            return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
        }

        Point toScreen(LatLng p, CameraPosition c) {
            double k = 256 * Math.pow(2, c.zoom) * density();
            return new Point((int) Math.round(width() / 2.0 + (x(p.longitude) - x(c.target.longitude)) * k),
                    (int) Math.round(height() / 2.0 + (y(p.latitude) - y(c.target.latitude)) * k));
        }

        LatLng fromScreen(double px, double py, CameraPosition c) {
            if (px == width() / 2.0 && py == height() / 2.0) return c.target;
            double k = 256 * Math.pow(2, c.zoom) * density();
            double wx = x(c.target.longitude) + (px - width() / 2.0) / k, wy = y(c.target.latitude) + (py - height() / 2.0) / k;
            return new LatLng(90 - 360 * Math.atan(Math.exp((wy - 0.5) * 2 * Math.PI)) / Math.PI, wx * 360 - 180);
        }
    }

    /** A marker, polyline or circle: its options' values, then what the app sets. */
    static final class Shape implements Answer {
        final Board board;
        final String kind, id;
        final Map<String, String> names = new HashMap<>();
        final Map<String, Object> props = new HashMap<>();
        Object proxy;

        Shape(Board board, String kind, String id, String table, Object options) {
            this.board = board;
            this.kind = kind;
            this.id = id;
            for (String pair : table.split(" ")) names.put(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
            for (Method g : options.getClass().getMethods()) {
                String n = g.getName();
                if (g.getParameterCount() == 0 && g.getDeclaringClass() != Object.class && (n.startsWith("get") || n.startsWith("is"))) {
                    try {
                        Object v = g.invoke(options);
                        props.put(n.substring(n.startsWith("is") ? 2 : 3), v instanceof List ? new ArrayList<>((List<?>) v) : v);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }

        @Override
        public Object answer(Method m, Object[] a) {
            String name = names.getOrDefault(m.getName(), m.getName());
            switch (name) {
                case "getId": return id;
                case "hashCode": return System.identityHashCode(proxy);
                case "equals": return proxy == a[0];
                case "remove": board.shapes.remove(this); return null;
                case "showInfoWindow": case "hideInfoWindow": props.put("InfoWindowShown", name.startsWith("show")); return null;
                default: return property(props, name, a, m.getReturnType());
            }
        }
    }
}
