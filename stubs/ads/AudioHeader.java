// Stand-in for an audio frame header as a bundled media player of the ad SDK reads it (not served):
// the frame's sample rate, its size in bytes, and its sample count.
package ads;

public final class AudioHeader {
    public final int sampleRate;
    public final int frameSize;
    public final int sampleCount;

    public AudioHeader(int sampleRate, int frameSize, int sampleCount) {
        this.sampleRate = sampleRate;
        this.frameSize = frameSize;
        this.sampleCount = sampleCount;
    }
}
