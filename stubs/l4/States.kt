// Stands in for a payment SDK pane state (obfuscated l4.b_2), the type of a request's result (async.Async).
package l4

interface b_2
