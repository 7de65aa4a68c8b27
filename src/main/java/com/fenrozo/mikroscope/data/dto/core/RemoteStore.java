/*
 * Holds lists of figurines, teams and matches with a name and label, and converts itself to and
 * from JSON with Gson.
 */
package com.fenrozo.mikroscope.data.dto.core;

import com.fenrozo.mikroscope.localdata.dto.Figurine;
import com.fenrozo.mikroscope.localdata.dto.Match;
import com.fenrozo.mikroscope.localdata.dto.Team;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

// Marshalling (Google GSON)
public class RemoteStore {

	String name = "";
	String label = "";
	public List<Figurine> figurines;
	public List<Team> teams;
	public List<Match> matches;

	public RemoteStore() {
		this.name = "";
		this.label = "";
		this.figurines = new ArrayList<Figurine>();
        this.teams = new ArrayList<Team>();
        this.matches = new ArrayList<Match>();
	}

	public String ToJson() {
        Gson gson = new GsonBuilder().create();
        return gson.toJson(this);
	}

	public void FromJson(String json) {
        Gson gson = new GsonBuilder().create();
        // Gson builds tmp through the no-argument constructor, so keys absent from json keep the
        // empty defaults. An empty json string makes Gson return null and the next line throws.
        // The fields below then take tmp's lists.
        RemoteStore tmp = gson.fromJson(json, RemoteStore.class);

        this.name = tmp.name;
        this.label = tmp.label;
        this.figurines = tmp.figurines;
        this.teams = tmp.teams;
        this.matches = tmp.matches;
	}
}
