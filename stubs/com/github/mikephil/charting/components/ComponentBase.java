/* Stand-in for MPAndroidChart's ComponentBase; a_4 is its enabled flag under the shortened name. */
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    /** enabled */
    public boolean a_4 = true;

    public void setEnabled(boolean enabled) {
        a_4 = enabled;
    }

    public boolean isEnabled() {
        return a_4;
    }
}
