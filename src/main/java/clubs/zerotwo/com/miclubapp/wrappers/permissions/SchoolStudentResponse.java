/*
 * Reads the Estudiantes array of a response into a list of students, ignoring every other key.
 */
package clubs.zerotwo.com.miclubapp.wrappers.permissions;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SchoolStudentResponse {

    @JsonProperty("Estudiantes")
    public List<SchoolStudent> students;
}
