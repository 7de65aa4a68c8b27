/*
 * Two constants selecting a team-editing mode: a personal team or an opponent team.
 */
package com.fenrozo.mikroscope.domain.enums;

public enum EditTeamMode {

    CreatePersonnalTeam,

    CreateOpponentTeam
}
