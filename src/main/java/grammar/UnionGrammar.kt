package grammar

public class UnionGrammar(sourceGrammars: List<Grammar>) : Grammar(), CompositeGrammar {
    private val grammars: MutableList<Grammar>

    init {
        // nested grammars of the same kind are flattened into this one
        val out = mutableListOf<Grammar>()
        // Each nested UnionGrammar flattened itself when built, so Union(a, Union(b, c)) holds [a,
        // b, c].
        for (grammar in sourceGrammars) {
            if (grammar is UnionGrammar) {
                out += grammar.getGrammars()
            } else {
                out += grammar
            }
        }
        this.grammars = out
    }

    override fun getGrammars(): List<Grammar> = grammars
}
