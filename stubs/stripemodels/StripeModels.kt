// The name under which the code uses the payment SDK's setup intent.
package stripemodels

typealias SetupIntentModel = pb.x1_2
