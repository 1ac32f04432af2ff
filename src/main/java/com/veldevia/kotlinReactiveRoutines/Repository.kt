package com.veldevia.kotlinReactiveRoutines

open class Repository<T : Any, V> @JvmOverloads constructor(private val runner: Runner = LaunchRunner()) :
        IRepository<T, V> {
    override val dataStream = DataStream<T, V>(runner)
    override fun setCurrentValue(value: T) {
        runner.run {
            println("Received $value")
            dataStream.output.send(value)
        }
    }

    override fun shutdown() {
        runner.run {
            println("shutdown")
            dataStream.output.close()
        }
    }
}
