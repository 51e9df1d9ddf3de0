package com.tellenix.examples

import android.content.Context
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import androidx.room.Room
import com.tellenix.util.AgentListViewModel
import com.tellenix.util.AgentLocationDatabase
import com.tellenix.util.TypedWaveActivity
import com.tellenix.util.UNIT

/**
 * Example of the caller's part of the library's agent list: a search field and a list showing the
 * agents the view model finds in the agent database.
 */
class AgentListExample : TypedWaveActivity<UNIT, UNIT>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val model = ViewModelProvider(this)[AgentListViewModel::class.java]
        model.init(database(this).agentLocationDao())
        model.actions.setup(this, actions)
        val rows = ArrayAdapter<String>(this, android.R.layout.simple_list_item_1)
        model.agents.observe(this) { agents ->
            rows.clear()
            rows.addAll(agents.map { "${it.principalName}, ${it.agentSubcity} (${it.agentCity}) ${it.principalMobile}" })
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(EditText(context).apply {
                id = SEARCH
                hint = "Search agents"
                doAfterTextChanged { model.onEdit(it.toString()) }
            })
            addView(ListView(context).apply { adapter = rows })
        })
    }

    companion object {
        const val SEARCH = 1

        private var database: AgentLocationDatabase? = null

        /** The app's agent database, which the caller fills with the agents it knows. */
        fun database(context: Context): AgentLocationDatabase = database
            ?: Room.databaseBuilder(context.applicationContext, AgentLocationDatabase::class.java, "agent_locations")
                .build().also { database = it }
    }
}
