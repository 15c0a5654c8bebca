/*
 * Exposes a list of Lottie keyframes as an animatable value, reporting it as static when there are
 * no keyframes or exactly one static keyframe. Both accessors and the static check cast the values
 * field to a List, so it needs a list before they are called.
 */
package app.cast;

import com.airbnb.lottie.model.animatable.AnimatableValue;

import com.airbnb.lottie.value.Keyframe;

import java.util.Arrays;
import java.util.List;

public abstract class KeyframeList implements AnimatableValue {
    public Object values;
    // 1 when built from a keyframe list, 0 otherwise
    public final int type;

    @Override
    public List getKeyframes() { return (List) this.values; }

    public KeyframeList() { super(); this.type = 0; }

    public KeyframeList(final List values) {
        super();
        this.type = 1; 
        this.values = values;
    }

    @Override
    public boolean isStatic() {
        final List values = (List) this.values;
        if (!values.isEmpty()) {
            // Empty list counts as static; one keyframe counts only if that keyframe is static;
            // two or more never do.
            if (values.size() != 1 || !((Keyframe) values.get(0)).isStatic()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public String toString() {
        // Only list-built instances print their keyframes, for example "values=[...]", and an
        // empty list prints as an empty string; other types fall back to Object's default.
        switch (type) {
            case 1: 
                StringBuilder sb = new StringBuilder();
                List list = (List) this.values;
                if (!list.isEmpty()) {
                    sb.append("values=");
                    sb.append(Arrays.toString(list.toArray()));
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }

}
