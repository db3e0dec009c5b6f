// Stands in for the UI toolkit's focus manager and focus requester under invented names: the q0.k_2 and q0.t_2 stand-ins.
package focus

typealias FocusController = q0.k_2
typealias FocusTarget = q0.t_2
