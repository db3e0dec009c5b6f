// Names under which the code uses the payment SDK's intents.
package stripemodels

typealias PaymentIntentModel = payments.PaymentIntentModel

typealias SetupIntentModel = pb.x1_2
