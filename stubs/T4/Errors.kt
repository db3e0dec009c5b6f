// Stands in for the sign-in SDK's exception (obfuscated T4.q_2).
package T4

class q_2 : RuntimeException {
    constructor(message: String?) : super(message)
    constructor(cause: Throwable?) : super(cause)
}
