// Stand-in for CameraX 1.0-era androidx.camera.core.FocusMeteringAction: a focus request at one point.
package androidx.camera.core;

import java.util.concurrent.TimeUnit;

public final class FocusMeteringAction {
    public static final int FLAG_AF = 1;

    final MeteringPoint point;
    final int flags;
    final long autoCancelMillis;

    private FocusMeteringAction(Builder b) {
        point = b.point;
        flags = b.flags;
        autoCancelMillis = b.autoCancelMillis;
    }

    public static final class Builder {
        private final MeteringPoint point;
        private final int flags;
        private long autoCancelMillis = 5000;

        public Builder(MeteringPoint point, int flags) {
            this.point = point;
            this.flags = flags;
        }

        /**
         * Any duration is accepted here, zero or negative too, unlike CameraX, which throws
         * IllegalArgumentException below 1.
         */
        public Builder setAutoCancelDuration(long duration, TimeUnit unit) {
            autoCancelMillis = unit.toMillis(duration);
            return this;
        }

        public FocusMeteringAction build() {
            return new FocusMeteringAction(this);
        }
    }
}
