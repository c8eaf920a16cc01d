/*
 * Records an ad view's root and, for each part, the id of the view that shows it, so code can find
 * a part without knowing the layout. The Builder collects the ids, and build makes a config that
 * keeps its own copy of them. getPart looks a part's id up and finds that view under the root.
 */
package ooOO0oo.o0ooO0.oO0OOo.view;

import android.util.SparseIntArray;
import android.view.View;

/** An ad view's root and the ids of its parts (description, media, buttons, title, tag, icon). */
public class ViewConfig {
    public static final int DESCRIPTION = 0;
    public static final int MEDIA = 1;
    public static final int BUTTONS = 2;
    public static final int TITLE = 3;
    public static final int TAG = 4;
    public static final int ICON = 5;

    private final View view;
    private final SparseIntArray ids;

    private ViewConfig(Builder builder) {
        view = builder.root;
        // The ids are cloned, so using the builder again after build leaves this config unchanged.
        ids = builder.ids.clone();
    }

    public View getView() {
        return view;
    }

    /** The view of a part, or null. */
    public View getPart(int part) {
        // A part that was never set maps to NO_ID and gives null; a set id with no matching view
        // under the root also gives null from findViewById.
        int id = ids.get(part, View.NO_ID);
        return id == View.NO_ID ? null : view.findViewById(id);
    }

    public static class Builder {
        private final View root;
        private final SparseIntArray ids = new SparseIntArray();

        public Builder(View root) {
            this.root = root;
        }

        /**
         * Each setter stores one part's id: setWidth the description, setHeight the media, setTop
         * the buttons, setLeft the title, setRight the tag and setBottom the icon. Calling one
         * again replaces that part's id.
         */
        public Builder setWidth(int descriptionId) {
            ids.put(DESCRIPTION, descriptionId);
            return this;
        }

        public Builder setHeight(int mediaId) {
            ids.put(MEDIA, mediaId);
            return this;
        }

        public Builder setTop(int buttonsId) {
            ids.put(BUTTONS, buttonsId);
            return this;
        }

        public Builder setLeft(int titleId) {
            ids.put(TITLE, titleId);
            return this;
        }

        public Builder setRight(int tagId) {
            ids.put(TAG, tagId);
            return this;
        }

        public Builder setBottom(int iconId) {
            ids.put(ICON, iconId);
            return this;
        }

        public ViewConfig build() {
            return new ViewConfig(this);
        }
    }
}
