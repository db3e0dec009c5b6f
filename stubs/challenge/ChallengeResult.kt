// Stands in for the 3DS2 SDK's challenge result (invented challenge.*): the outcome code of the challenge.
package challenge

class ChallengeResult(@JvmField val outcome: Int)
