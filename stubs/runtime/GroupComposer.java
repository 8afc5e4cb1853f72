// Stand-in for a piece of the Compose toolkit under the renamed name that this app's code calls
// (no served package has these names): it really composes, lays out and draws what the code asks,
// with only the members that the code calls.
package runtime;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import cache.CacheScope;

import drawing.ContentScope;

import graphics.DrawCanvas;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import modifiers.DrawModifiers;

import popup.PositionProvider;

import ui.ComposedModifiers;
import ui.FixedSize;
import ui.UiModifier;

import units.DensityInfo;
import units.LayoutDir;

import util.ComposeUtils;

/**
 * Runs compositions: groups by key and position, a slot table of remembered and compared values per
 * group, skipping of unchanged groups on recomposition, restart scopes, composition locals, and
 * the layout nodes and popups that the composed code emits.
 */
public class GroupComposer {
    public static final class Markers {
        /** What a slot holds before anything was remembered in it. */
        public static final Object EMPTY = new Object();
    }

    /** A laid-out node: its materialized modifier and its size in pixels. */
    public static final class Node {
        public final UiModifier modifier;
        public int width;
        public int height;

        Node(UiModifier modifier) {
            this.modifier = modifier;
        }
    }

    /** A popup shown by the composition: where it sits in the window, and what it holds. */
    public final class Popup {
        public int x;
        public int y;
        public int width;
        public int height;
        final Map<String, Node> nodes = new LinkedHashMap<>();

        public List<Node> nodes() {
            return new ArrayList<>(nodes.values());
        }

        /** Draws the popup's nodes into a bitmap of its size. */
        public Bitmap draw() {
            Bitmap bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
            DrawCanvas canvas = new DrawCanvas(new Canvas(bitmap));
            for (Node node : nodes.values()) {
                drawNode(node, canvas);
            }
            return bitmap;
        }
    }

    private static final class Group {
        final String path;
        int slot;
        int children;

        Group(String path) {
            this.path = path;
        }
    }

    public final DensityInfo density;
    public final LayoutDir layoutDirection;
    /** The bounds (left, top, right, bottom) of the layout that popups are anchored to. */
    public final int[] anchorBounds;
    public final long windowSize;
    public final Map<CompositionLocal, Object> provided = new HashMap<>();

    private final Map<String, List<Object>> slots = new HashMap<>();
    private final Map<String, RestartScope> scopes = new HashMap<>();
    private final Map<String, Popup> popups = new LinkedHashMap<>();
    private final ArrayDeque<Group> groups = new ArrayDeque<>();
    private boolean inserting = true;
    private Popup currentPopup;

    public GroupComposer(DensityInfo density, LayoutDir layoutDirection, int[] anchorBounds, long windowSize) {
        this.density = density;
        this.layoutDirection = layoutDirection;
        this.anchorBounds = anchorBounds;
        this.windowSize = windowSize;
    }

    /** Runs one pass: the first composes everything, later ones recompose what changed. */
    public void compose(Runnable content) {
        groups.push(new Group(""));
        content.run();
        groups.pop();
        inserting = false;
    }

    public List<Popup> popups() {
        return new ArrayList<>(popups.values());
    }

    public GroupComposer openRestartGroup(int key) {
        openReplaceableGroup(key);
        return this;
    }

    public RestartScope closeRestartGroup() {
        Group group = groups.pop();
        return scopes.computeIfAbsent(group.path, path -> new RestartScope());
    }

    public void openReplaceableGroup(int key) {
        Group parent = groups.peek();
        groups.push(new Group(parent.path + "/" + key + ":" + parent.children++));
    }

    public void closeReplaceableGroup() {
        groups.pop();
    }

    /** Recomposing skips a group whose inputs are unchanged; the first composition never does. */
    public boolean isSkipping() {
        return !inserting;
    }

    /** The group's slots, nodes and popups stay as the last pass left them. */
    public void skipToGroupEnd() {
    }

    public boolean changedObject(Object value) {
        Object previous = rememberedValue();
        updateRememberedValue(value);
        return inserting || !Objects.equals(previous, value);
    }

    public boolean changedBoolean(boolean value) {
        return changedObject(value);
    }

    public boolean changedLong(long value) {
        return changedObject(value);
    }

    public Object rememberedValue() {
        Group group = groups.peek();
        List<Object> values = slots.computeIfAbsent(group.path, path -> new ArrayList<>());
        int index = group.slot++;
        return index < values.size() ? values.get(index) : Markers.EMPTY;
    }

    /** Stores into the slot that rememberedValue last read. */
    public void updateRememberedValue(Object value) {
        Group group = groups.peek();
        List<Object> values = slots.get(group.path);
        while (values.size() < group.slot) {
            values.add(Markers.EMPTY);
        }
        values.set(group.slot - 1, value);
    }

    public Object consume(CompositionLocal local) {
        return provided.getOrDefault(local, local.defaultValue);
    }

    /** Shows content in a popup placed by provider, anchored to anchorBounds. */
    @SuppressWarnings("unchecked")
    public void popup(PositionProvider provider, kotlin.jvm.functions.Function2 content) {
        openReplaceableGroup(0x706f70);
        Popup popup = popups.computeIfAbsent(groups.peek().path, path -> new Popup());
        Popup outer = currentPopup;
        currentPopup = popup;
        content.invoke(this, 0);
        currentPopup = outer;
        popup.width = 0;
        popup.height = 0;
        for (Node node : popup.nodes.values()) {
            popup.width = Math.max(popup.width, node.width);
            popup.height = Math.max(popup.height, node.height);
        }
        long position = provider.calculatePosition(anchorBounds, windowSize, layoutDirection,
                ComposeUtils.packIntOffset(popup.width, popup.height));
        popup.x = (int) (position >> 32);
        popup.y = (int) position;
        closeReplaceableGroup();
    }

    /** Adds a layout node with this modifier where the composition now is, and measures it. */
    public Node emit(UiModifier modifier) {
        Node node = new Node(materialize(modifier));
        for (Object element : node.modifier.elements) {
            if (element instanceof FixedSize) {
                node.width = Math.round(((FixedSize) element).width * density.getDensity());
                node.height = Math.round(((FixedSize) element).height * density.getDensity());
            }
        }
        if (currentPopup != null) {
            currentPopup.nodes.put(groups.peek().path, node);
        }
        return node;
    }

    private UiModifier materialize(UiModifier modifier) {
        UiModifier result = UiModifier.EMPTY;
        for (Object element : modifier.elements) {
            if (element instanceof ComposedModifiers.Composed) {
                UiModifier made = (UiModifier) ((ComposedModifiers.Composed) element).factory.invoke(UiModifier.EMPTY, this, 0);
                result = result.then(materialize(made));
            } else {
                result = result.then(UiModifier.of(element));
            }
        }
        return result;
    }

    private void drawNode(Node node, DrawCanvas canvas) {
        long size = ComposeUtils.packSize(node.width, node.height);
        for (Object element : node.modifier.elements) {
            if (element instanceof DrawModifiers.DrawWithCache) {
                Object result = ((DrawModifiers.DrawWithCache) element).block.invoke(new CacheScope(size, density, layoutDirection));
                ContentScope scope = new ContentScope(() -> { });
                scope.params.density = density;
                scope.params.layoutDirection = layoutDirection;
                scope.params.canvas = canvas;
                scope.params.size = size;
                ((CacheScope.DrawResult) result).block.invoke(scope);
            }
        }
    }
}
