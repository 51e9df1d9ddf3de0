package com.tellenix.backend.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class AgentCustomTaskInput(
  val agentId: String,
  // The ID of the staff member
  val staffMemberId: String,
  // The description of the task to perform
  val description: String,
  // The priority of the task
  val priority: AgentVisitPriority
) : InputType {
  /**
   * All four fields are non-null, so every key is always written.
   */
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("agentId", agentId)
      writer.writeString("staffMemberId", staffMemberId)
      writer.writeString("description", description)
      // The enum is sent as its rawValue string, so UNKNOWN__ goes out as the literal "UNKNOWN__".
      writer.writeString("priority", priority.rawValue)
    }
}
