package ontop.Studio.Core;

/**
 * How a video picture is flipped. Its members belong to the video screens, which this part of the
 * program does not hold.
 */
public enum ReversalType {
}
