// Stand-in for a paging library's load states: whether the source is on and whether the remote mediator has finished.
package loadstate

class PagingSnapshot(@JvmField val source: Source, @JvmField val mediator: Mediator) {
    class Source(@JvmField val enabled: Boolean)

    class Mediator(@JvmField val finished: Boolean)
}
