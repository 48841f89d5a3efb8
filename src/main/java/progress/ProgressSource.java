package progress;

/** Something whose progress runs from 0 to 1. */
public interface ProgressSource {
    float getProgress();

    /** Told when the progress reaches full scale. */
    interface CompletionListener {
        void onFullScale();
    }
}
