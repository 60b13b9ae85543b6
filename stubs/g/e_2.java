/* Stand-in for kotlin.Result under its shortened name; a holds a failure. */
package g;

import java.io.Serializable;

public final class e_2 {
    private e_2() {
    }

    /** kotlin.Result.Failure */
    public static final class a implements Serializable {
        public final Throwable exception;

        public a(Throwable exception) {
            this.exception = exception;
        }
    }
}
