package transition

/** The scope that animated-visibility content is composed in. */
interface AnimatedVisibilityScope
