package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime is not served),
 * with the members that the app's generated binding classes call. Views are mapped from the
 * processed layouts (root tag "layout/NAME_0", bound views "binding_N", the rest by id, included
 * layouts by their root tag); LiveData fields are observed with the lifecycle owner, and every
 * change asks for a rebind that runs on the main looper once the owner is started.
 */
public abstract class ViewDataBinding {
    private static final Map<View, ViewDataBinding> rootBindings = new WeakHashMap<>();

    private final View root;
    private final LiveDataListener[] localFieldObservers;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ViewDataBinding containingBinding;
    private LifecycleOwner lifecycleOwner;
    private boolean pendingRebind;

    /**
     * The binding component is ignored in this stub; the library keeps it for its binding
     * adapters.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
        this.localFieldObservers = new LiveDataListener[localFieldCount];
    }

    static ViewDataBinding getBinding(View root) {
        return rootBindings.get(root);
    }

    public View getRoot() {
        return root;
    }

    protected void setRootTag(View view) {
        // Kept in a static weak map keyed by view, where the library stores the binding in the
        // view's own tag.
        rootBindings.put(view, this);
    }

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    protected abstract void executeBindings();

    /**
     * No property callbacks can be registered through this stand-in, so there is nobody to tell.
     */
    public void notifyPropertyChanged(int fieldId) {
    }

    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.containingBinding = this;
        }
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        if (other.hasPendingBindings()) {
            other.executeBindings();
        }
    }

    public void executePendingBindings() {
        if (containingBinding != null) {
            containingBinding.executePendingBindings();
            return;
        }
        pendingRebind = false;
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    protected void requestRebind() {
        if (containingBinding != null) {
            containingBinding.requestRebind();
            return;
        }
        // An owner that is not started yet gets its bindings when it starts.
        if (lifecycleOwner != null && !lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        if (!pendingRebind) {
            pendingRebind = true;
            // Runs as the main looper's next message, while the library on current platforms waits
            // for the next Choreographer frame.
            handler.post(this::executePendingBindings);
        }
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        if (owner == lifecycleOwner) {
            return;
        }
        lifecycleOwner = owner;
        if (owner != null) {
            // An earlier owner keeps its ON_START observer, which the library removes when the
            // owner changes.
            owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_START) {
                    executePendingBindings();
                }
            });
        }
        for (LiveDataListener listener : localFieldObservers) {
            if (listener != null) {
                listener.observe(owner);
            }
        }
    }

    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> observable) {
        LiveDataListener listener = localFieldObservers[localFieldId];
        if (listener != null) {
            if (listener.target == observable) {
                return false;
            }
            listener.target.removeObserver(listener);
            localFieldObservers[localFieldId] = null;
        }
        if (observable != null) {
            listener = new LiveDataListener(localFieldId, observable);
            localFieldObservers[localFieldId] = listener;
            listener.observe(lifecycleOwner);
        }
        // Also true when no listener existed and observable is null; the library returns false
        // then.
        return true;
    }

    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view, Object[] bindings, IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        Object tag = view.getTag();
        int index = -1;
        if (isRoot && tag instanceof String && ((String) tag).startsWith("layout/")) {
            // The root always takes slot 0 here; the library reads its slot from the number after
            // the tag's last underscore.
            index = 0;
        } else if (tag instanceof String && ((String) tag).startsWith("binding_")) {
            index = Integer.parseInt(((String) tag).substring("binding_".length()));
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            Object childTag = child.getTag();
            int include = index >= 0 && includes != null && childTag instanceof String && ((String) childTag).startsWith("layout/")
                    ? includes.find(index, (String) childTag) : -1;
            if (include >= 0) {
                bindings[includes.indexes[index][include]] = DataBindingUtil.bind(bindingComponent, child, includes.layoutIds[index][include]);
            } else {
                mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    /**
     * The layouts included in each bound view: their names, binding slots and layout ids.
     */
    protected static class IncludedLayouts {
        final String[][] layouts;
        final int[][] indexes;
        final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }

        // The position of the included layout whose root carries the tag "layout/NAME_0".
        int find(int index, String tag) {
            String[] names = layouts[index];
            String name = tag.substring("layout/".length(), tag.lastIndexOf('_'));
            for (int i = 0; names != null && i < names.length; i++) {
                if (names[i].equals(name)) {
                    return i;
                }
            }
            return -1;
        }
    }

    private class LiveDataListener implements Observer<Object> {
        final int localFieldId;
        final LiveData<?> target;

        LiveDataListener(int localFieldId, LiveData<?> target) {
            this.localFieldId = localFieldId;
            this.target = target;
        }

        // Without a lifecycle owner LiveData is not observed, as in the real runtime.
        void observe(LifecycleOwner owner) {
            target.removeObserver(this);
            if (owner != null) {
                target.observe(owner, this);
            }
        }

        @Override
        public void onChanged(Object value) {
            if (onFieldChange(localFieldId, target, 0)) {
                requestRebind();
            }
        }
    }
}
