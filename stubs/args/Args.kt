// Stands in for the payment SDK's panel arguments (invented args.Args): a plain type.
package args

class Args
