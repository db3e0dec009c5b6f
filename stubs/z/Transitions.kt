// Stands in for the UI toolkit's enter and exit transitions (obfuscated z names): the transition package's animations.
package z

typealias u_2 = transition.EnterAnimation
typealias v_2 = transition.ExitAnimation
