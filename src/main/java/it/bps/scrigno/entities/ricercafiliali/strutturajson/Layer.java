package it.bps.scrigno.entities.ricercafiliali.strutturajson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One layer of the branch-finder answer: its name ("ATM" or a branch layer) and its results.
 */
public class Layer implements Serializable {

	private String name = "";
	private List<Result> results = new ArrayList<Result>();

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<Result> getResults() {
		return results;
	}

	public void setResults(List<Result> results) {
		this.results = results;
	}
}
